/*
 * Holds a typed result: typename records the reported type, and two nullable fields carry a limits
 * value and a limits-exceeded error; equality, hashing and text form cover all three.
 */
package app.graphql

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class Limits(
  val typename: String,
  val onNGPLimits: NgpLimits?,
  val onNGPLimitsExceededError: LimitsExceededError?,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Limits) return false
    if (typename != other.typename) return false
    if (onNGPLimits != other.onNGPLimits) return false
    if (onNGPLimitsExceededError != other.onNGPLimitsExceededError) return false
    return true
  }

  /**
   * When both branches are null the hash is 31 * (31 * h) = 961 * h, with h the hash of typename,
   * so it then depends only on typename.
   */
  override fun hashCode(): Int {
    var result = typename.hashCode()
    result = 31 * result + (onNGPLimits?.hashCode() ?: 0)
    result = 31 * result + (onNGPLimitsExceededError?.hashCode() ?: 0)
    return result
  }

  /**
   * The type is labelled __typename here, not typename, which matters when matching log output.
   */
  override fun toString(): String {
    return "Limits(__typename=$typename, " +
        "onNGPLimits=$onNGPLimits, " +
        "onNGPLimitsExceededError=$onNGPLimitsExceededError)"
  }
}
