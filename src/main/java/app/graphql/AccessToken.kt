/*
 * Wraps one token string as an immutable value compared by its contents.
 */
package app.graphql

data class AccessToken(
  val token: String
)
