/*
 * Lookup error carrying __typename, the affected userId and an optional LocalizedDescription1;
 * toString prints all three fields.
 */
package app.graphql

data class PublicUserLookupError(
  val `__typename`: String,
  val userId: String,
  val localizedDescription: LocalizedDescription1?
) {
  override fun toString(): String =
      "OnNGPPublicUserLookupError(__typename=${`__typename`}, userId=$userId, localizedDescription=$localizedDescription)"
}
