/*
 * Models a progress-slot result typed by __typename. It holds an optional saved-slot fragment and
 * an optional validation-error fragment, and equality needs all three fields to match.
 */
package app.graphql

class NgpProgressResult(
 val __typename: String,
 val onNgpProgressSlot: ProgressSlot2?,
 val onNgpProgressValidationError: NgpProgressValidationError?,
) {
 override fun equals(other: Any?): Boolean {
  if (this === other) return true
  if (other !is NgpProgressResult) return false
  if (__typename != other.__typename) return false
  if (onNgpProgressSlot != other.onNgpProgressSlot) return false
  if (onNgpProgressValidationError != other.onNgpProgressValidationError) return false
  return true
 }

 override fun hashCode(): Int {
  // Folds __typename, the slot and the error in that order with multiplier 31, each null adding 0,
  // which keeps the hash consistent with equals.
  var result = __typename.hashCode()
  result = 31 * result + (onNgpProgressSlot?.hashCode() ?: 0)
  result = 31 * result + (onNgpProgressValidationError?.hashCode() ?: 0)
  return result
 }

 override fun toString(): String =
  "NgpProgress_slot(__typename=$__typename, onNGPProgress_Slot=$onNgpProgressSlot, " +
   "onNGPProgress_ValidationError=$onNgpProgressValidationError)"
}
