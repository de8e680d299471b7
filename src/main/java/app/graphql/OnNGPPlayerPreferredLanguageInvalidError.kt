/*
 * An error with an optional description, whose toString prints the underscored type name.
 */
package app.graphql

data class OnNGPPlayerPreferredLanguageInvalidError (
  val description: String?
) {
  override fun toString(): String = "OnNGPPlayer_PreferredLanguageInvalidError(description=$description)"
}
