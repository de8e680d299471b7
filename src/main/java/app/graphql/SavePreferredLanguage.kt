/*
 * Holds the result of saving a preferred language: the __typename string plus nullable variants
 * for success, an invalid-language error and a save error.
 */
package app.graphql

/**
 * Each variant field is nullable, so callers must null-check every one.
 */
data class SavePreferredLanguage(
    val __typename: String,
    val onNGPPlayer_SavePreferredLanguageSuccess: OnNGPPlayerPreferredLanguageSuccess?,
    val onNGPPlayer_PreferredLanguageInvalidError: OnNGPPlayerPreferredLanguageInvalidError?,
    val onNGPPlayer_SavePreferredLanguageError: OnNGPPlayerSavePreferredLanguageError?,
) {
    // Reports the GraphQL selection name instead of the Kotlin class name.
    override fun toString(): String =
        "NgpPlayer_savePreferredLanguage(__typename=" + __typename +
            ", onNGPPlayer_SavePreferredLanguageSuccess=" + onNGPPlayer_SavePreferredLanguageSuccess +
            ", onNGPPlayer_PreferredLanguageInvalidError=" + onNGPPlayer_PreferredLanguageInvalidError +
            ", onNGPPlayer_SavePreferredLanguageError=" + onNGPPlayer_SavePreferredLanguageError + ")"
}
