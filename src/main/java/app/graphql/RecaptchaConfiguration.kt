/*
 * Groups a site key with a timeout, given in milliseconds as an Int.
 */
package app.graphql

data class RecaptchaConfiguration(
  val siteKey: String,
  val timeoutMs: Int
)
