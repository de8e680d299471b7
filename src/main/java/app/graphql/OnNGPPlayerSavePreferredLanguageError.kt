/*
 * Holds an optional error description; toString prints an underscored OnNGPPlayer_ label.
 */
package app.graphql

data class OnNGPPlayerSavePreferredLanguageError(val description: String?) {
    override fun toString() = "OnNGPPlayer_SavePreferredLanguageError(description=$description)"
}
