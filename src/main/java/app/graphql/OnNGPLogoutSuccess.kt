/*
 * Logout success variant holding the __typename and the returned message string.
 */
package app.graphql

data class OnNGPLogoutSuccess(
    val __typename: String,
    val message: String
)
