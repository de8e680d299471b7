/*
 * Holds a user-not-found error case: its typename, the user id and an optional localized
 * description.
 */
package app.graphql

data class OnNgpPublicUserNotFoundError(
  val __typename: String,
  val userId: String,
  val localizedDescription: LocalizedDescription4?,
) {
  override fun toString(): String =
      "OnNGPPublicUserNotFoundError(__typename=$__typename, userId=$userId, localizedDescription=$localizedDescription)"
}
