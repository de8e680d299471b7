/*
 * Holds the non-null message of a throttled handle-suggestion error result.
 */
package app.graphql

public data class SuggestHandleThrottledError(
  public val message: String
) {
  public override fun toString(): String = "OnNGPPlayer_SuggestHandleThottledError(message=$message)"
}
