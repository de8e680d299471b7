/*
 * Carries a nullable error description; toString uses the name
 * OnNGPPlayerPrivacy_SelfPlayerBlockError.
 */
package app.graphql

data class SelfPlayerBlockError(
    val description: String?
) {
    override fun toString(): String = "OnNGPPlayerPrivacy_SelfPlayerBlockError(description=$description)"
}
