/*
 * Holds the setting string returned after a successful privacy update.
 */
package app.graphql

data class OnNgpPlayerPrivacyUpdatePrivacySettingSuccess(
  val setting: String,
) {
  override fun toString(): String = "OnNGPPlayerPrivacy_UpdatePrivacySettingSuccess(setting=$setting)"
}
