/*
 * SSO token renewal result: the __typename plus nullable renewed and not-renewed variants.
 * toString uses the upper-case SSO labels.
 */
package app.graphql

data class RenewSsoToken(
  public val __typename: String,
  public val onSSOTokenRenewed: OnSsoTokenRenewed?,
  public val onSsoTokenNotRenewed: SsoTokenNotRenewed?,
) {
  override fun toString(): String =
    "RenewSSOToken(__typename=$__typename, onSSOTokenRenewed=$onSSOTokenRenewed, onSSOTokenNotRenewed=$onSsoTokenNotRenewed)"
}
