/*
 * Holds the authorization code string returned when vending a player authorization code succeeds.
 */
package app.graphql

data class OnNGPVendPlayerAuthorizationCodeSuccess(
    val code: String
) {
    override fun toString() =
        "OnNGPVendPlayerAuthorizationCodeSuccess(code=$code)"
}
