/*
 * Carries the preferred game language returned when a reset succeeds; toString prints it under the
 * GraphQL success type name.
 */
package app.graphql

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class ResetPreferredLanguageSuccess(
  val preferredLanguageForGame: String,
) {
  override fun toString(): String =
    "OnNGPPlayer_ResetPreferredLanguageSuccess(preferredLanguageForGame=$preferredLanguageForGame)"
}
