/*
 * Carries optional password limits: a minimum length, a maximum length and a validation pattern
 * string.
 */
package app.graphql

data class PasswordRules(
  val minLength: Int?,
  val maxLength: Int?,
  val validationPattern: String?
) {
  override fun toString(): String = "Password(minLength=$minLength, maxLength=$maxLength, " +
      "validationPattern=$validationPattern)"
}
