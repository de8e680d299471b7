/*
 * Holds nullable login-id rules: minimum length, maximum length and a validation pattern.
 */
package app.graphql

data class UserLoginId(
  val minLength: Int?,
  val maxLength: Int?,
  val validationPattern: String?,
)
