/*
 * Holds the non-null account returned by a successful SSO login.
 */
package app.graphql

data class OnNgpSsoLoginSuccess(
  val account: Account,
) {
  override fun toString(): String = "OnNGPSSOLoginSuccess(account=$account)"
}
