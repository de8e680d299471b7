/*
 * Models a profile-switch result whose shape is given by __typename. It has one optional slot for
 * the success fragment and one for the failure fragment, and equality needs all three fields to
 * match.
 */
package app.graphql

class NgpProfileSwitchResult(
 val __typename: String,
 val onNgpProfileSwitchSuccess: OnNGPProfileSwitchSuccess?,
 val onNgpProfileSwitchFailure: ProfileSwitchFailure?,
) {
 override fun equals(other: Any?): Boolean {
  if (this === other) return true
  if (other !is NgpProfileSwitchResult) return false
  if (__typename != other.__typename) return false
  if (onNgpProfileSwitchSuccess != other.onNgpProfileSwitchSuccess) return false
  if (onNgpProfileSwitchFailure != other.onNgpProfileSwitchFailure) return false
  return true
 }

 override fun hashCode(): Int {
  // Folds __typename, then success, then failure with multiplier 31, with nulls counting as 0. For
  // example, when both fragments are null the hash is 961 times the __typename hash.
  var result = __typename.hashCode()
  result = 31 * result + (onNgpProfileSwitchSuccess?.hashCode() ?: 0)
  result = 31 * result + (onNgpProfileSwitchFailure?.hashCode() ?: 0)
  return result
 }

 override fun toString(): String =
  "NgpProfileSwitch(__typename=$__typename, onNGPProfileSwitchSuccess=$onNgpProfileSwitchSuccess, " +
   "onNGPProfileSwitchFailure=$onNgpProfileSwitchFailure)"
}
