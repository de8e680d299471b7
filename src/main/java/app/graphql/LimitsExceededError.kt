/*
 * Error payload with an optional limits-exceeded reason and optional localized text; toString
 * prints null for whichever is absent.
 */
package app.graphql

import app.graphql.schema.LimitsExceededReason

data class LimitsExceededError(
  val reason: LimitsExceededReason?,
  val localizedString: LocalizedString4?
) {
  override fun toString(): String = buildString {
    append("OnNGPLimitsExceededError(")
    append("reason=$reason, ")
    append("localizedString=$localizedString")
    append(')')
  }
}
