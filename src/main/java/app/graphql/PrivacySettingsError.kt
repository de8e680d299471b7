/*
 * Holds an optional error description; toString prints it under the fragment label.
 */
package app.graphql

data class PrivacySettingsError(
  val description: String?
) {
  override fun toString(): String =
      "OnNGPPlayerPrivacy_UpdatePrivacySettingError(description=$description)"
}
