/*
 * Holds the result of setting a handle: typename records the reported type, and four nullable
 * fields hold a success value or an error for validation, moderation or unavailability. This class
 * does not require exactly one of them to be set, so readers should check each field.
 */
package app.graphql

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class UpiSetHandle(
  val typename: String,
  val success: OnUPISetHandleSuccess?,
  val validationError: UpiHandleValidationError?,
  val moderationError: UpiHandleModerationError?,
  val unavailableError: OnUpiHandleUnavailableError?,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UpiSetHandle) return false
    if (typename != other.typename) return false
    if (success != other.success) return false
    if (validationError != other.validationError) return false
    if (moderationError != other.moderationError) return false
    if (unavailableError != other.unavailableError) return false
    return true
  }

  /**
   * With all four branches null the hash is 31^4 * typename.hashCode().
   */
  override fun hashCode(): Int {
    var result = typename.hashCode()
    result = 31 * result + (success?.hashCode() ?: 0)
    result = 31 * result + (validationError?.hashCode() ?: 0)
    result = 31 * result + (moderationError?.hashCode() ?: 0)
    result = 31 * result + (unavailableError?.hashCode() ?: 0)
    return result
  }

  /**
   * Labels use names such as onUPISetHandleSuccess rather than the property names, which matters
   * when reading logs.
   */
  override fun toString(): String {
    return "UpiSetHandle(__typename=$typename, " +
        "onUPISetHandleSuccess=$success, " +
        "onUPIHandleValidationError=$validationError, " +
        "onUPIHandleModerationError=$moderationError, " +
        "onUPIHandleUnavailableError=$unavailableError)"
  }
}
