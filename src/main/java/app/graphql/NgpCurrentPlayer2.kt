/*
 * Wraps the current player's privacy settings, and the printed label drops the trailing 2 from the
 * class name.
 */
package app.graphql

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class NgpCurrentPlayer2(
  val privacySettings: PrivacySettings
) {
  override fun toString(): String = "NgpCurrentPlayer(privacySettings=$privacySettings)"
}
