/*
 * Outcome of updating a privacy setting: the returned type name plus nullable success and error
 * branches, one for each possible result type.
 */
package app.graphql

data class PrivacySettingResult(
  val typename: String,
  val updateSuccess: OnNgpPlayerPrivacyUpdatePrivacySettingSuccess?,
  val updateError: PrivacySettingsError?
) {
  override fun toString(): String =
      "NgpPlayerPrivacy_updatePrivacySetting(__typename=$typename, " +
      "onNGPPlayerPrivacy_UpdatePrivacySettingSuccess=$updateSuccess, " +
      "onNGPPlayerPrivacy_UpdatePrivacySettingError=$updateError)"
}
