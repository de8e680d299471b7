/*
 * Result of resetting a player's preferred language: __typename plus nullable success and error
 * variants, which the caller inspects.
 */
package app.graphql

data class NgpPlayerResetPreferredLanguage(
    val __typename: String,
    val onNGPPlayer_ResetPreferredLanguageSuccess: ResetPreferredLanguageSuccess?,
    val onNGPPlayer_ResetPreferredLanguageError: ResetPreferredLanguageError?
) {
    /**
     * Uses the schema field name in the printed form and includes both variants.
     */
    override fun toString(): String =
        "NgpPlayer_resetPreferredLanguage(__typename=${__typename}, onNGPPlayer_ResetPreferredLanguageSuccess=${onNGPPlayer_ResetPreferredLanguageSuccess}" +
            ", onNGPPlayer_ResetPreferredLanguageError=${onNGPPlayer_ResetPreferredLanguageError})"
}
