/*
 * Result of vending a player authorization code: the __typename plus nullable success and error
 * variants.
 */
package app.graphql

data class NgpVendPlayerAuthorizationCode(
  public val __typename: String,
  public val onNGPVendPlayerAuthorizationCodeSuccess: OnNGPVendPlayerAuthorizationCodeSuccess?,
  public val onNGPVendPlayerAuthorizationCodeError: OnNgpVendPlayerAuthorizationCodeError?,
)
