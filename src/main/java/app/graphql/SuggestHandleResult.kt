/*
 * Handle suggestion result: __typename plus nullable fields for a suggested handle, a
 * pool-exhausted error and a throttled error.
 */
package app.graphql

data class SuggestHandleResult(
    val __typename: String,
    val suggestedHandle: SuggestedHandle?,
    val poolExhaustedError: SuggestionsPoolExhaustedError?,
    val throttledError: SuggestHandleThrottledError?,
) {
    /**
     * Prints fields under on-prefixed labels rather than their property names.
     */
    override fun toString(): String =
        "NgpPlayer_suggestHandle(__typename=${__typename}, onNGPPlayer_SuggestedHandle=$suggestedHandle" +
            ", onNGPPlayer_HandleSuggestionsPoolExhaustedError=$poolExhaustedError, onNGPPlayer_SuggestHandleThottledError=" +
            "$throttledError)"
}
