/*
 * A suggested handle string paired with an Int nextAvailableAfterMillis value; both are non-null
 * and print under the OnNGPPlayer_SuggestedHandle label.
 */
package app.graphql

data class SuggestedHandle(
  val handle: String,
  val nextAvailableAfterMillis: Int
) {
  override fun toString(): String = buildString {
    append("OnNGPPlayer_SuggestedHandle(")
    append("handle=$handle, ")
    append("nextAvailableAfterMillis=$nextAvailableAfterMillis")
    append(')')
  }
}
