/*
 * Carries the nullable description of a friendship-already-exists error; toString prints it under
 * a longer GraphQL-style type label.
 */
package app.graphql

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class FriendshipAlreadyExistsError(
  val description: String?,
) {
  override fun toString(): String =
    "OnNGPFriendship_FriendshipAlreadyExistsError(description=$description)"
}
