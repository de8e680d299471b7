package app.graphql

import androidx.compose.runtime.internal.StabilityInferred

/**
 * Without a toString override, the default data class format prints this class name.
 */
@StabilityInferred(parameters = 0)
data class RevokePushConsent(
  val infos: List<RevokePushConsentInfo>?
)
