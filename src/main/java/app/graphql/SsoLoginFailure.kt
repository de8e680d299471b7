/*
 * Pairs a required AuthError cause with optional localized text; toString prints both under
 * OnNGPSSOLoginFailure.
 */
package app.graphql

import app.graphql.schema.AuthError

data class SsoLoginFailure(
  val cause: AuthError,
  val localizedString: LocalizedString?
) {
  override fun toString(): String =
      "OnNGPSSOLoginFailure(cause=$cause, localizedString=$localizedString)"
}
