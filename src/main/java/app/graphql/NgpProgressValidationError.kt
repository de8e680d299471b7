/*
 * Keeps an optional validation description and prints it under an OnNGPProgress_ValidationError
 * label.
 */
package app.graphql

data class NgpProgressValidationError(
    val description: String?,
) {
    override fun toString(): String = "OnNGPProgress_ValidationError(description=$description)"
}
