package app.graphql

import androidx.compose.runtime.internal.StabilityInferred

/**
 * An error when a player block is not found.
 */
@StabilityInferred(parameters = 1)
data class PlayerBlockNotFoundError(
  val description: String?
) {
  /**
   * The description may be null, and then prints as null here.
   */
  override fun toString(): String = "OnNGPPlayerPrivacy_PlayerBlockNotFoundError(description=$description)"
}
