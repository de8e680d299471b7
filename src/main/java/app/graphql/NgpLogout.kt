/*
 * Logout result: the __typename plus nullable success and failure variants.
 */
package app.graphql

data class NgpLogout(
  public val __typename: String,
  public val onNGPLogoutSuccess: OnNGPLogoutSuccess?,
  public val onNGPLogoutFailure: OnNGPLogoutFailure?,
)
