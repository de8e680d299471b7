/*
 * Carries the message of a suggestions-pool-exhausted result and compares instances by that
 * message alone.
 */
package app.graphql

class SuggestionsPoolExhaustedError(
    val message: String,
) {
    override fun toString(): String = "OnNGPPlayer_HandleSuggestionsPoolExhaustedError(message=$message)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SuggestionsPoolExhaustedError) return false
        return message == other.message
    }

    override fun hashCode(): Int = message.hashCode()
}
