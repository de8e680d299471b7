/*
 * Holds a logout failure's reason string together with its GraphQL __typename.
 */
package app.graphql

data class OnNGPLogoutFailure(
    val __typename: String,
    val reason: String
) {
    override fun toString() =
        "OnNGPLogoutFailure(__typename=$__typename, reason=$reason)"
}
