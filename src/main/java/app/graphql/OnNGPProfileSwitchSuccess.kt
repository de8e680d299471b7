/*
 * Profile switch result: access token and profile are always present, and the authenticated user
 * is optional.
 */
package app.graphql

data class OnNGPProfileSwitchSuccess(
    val accessToken: AccessToken,
    val ngpProfile: NgpProfile,
    val ngpAuthenticatedUser: NgpAuthenticatedUser?,
)
