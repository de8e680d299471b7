/*
 * Outcome of an SSO login: the returned type name plus nullable success and failure branches.
 */
package app.graphql

data class SsoLoginResult(
  val typename: String,
  val ssoLoginSuccess: OnNgpSsoLoginSuccess?,
  val ssoLoginFailure: SsoLoginFailure?
) {
  override fun toString(): String = "NgpSSOLogin(__typename=$typename," +
      " onNGPSSOLoginSuccess=$ssoLoginSuccess, onNGPSSOLoginFailure=$ssoLoginFailure)"
}
