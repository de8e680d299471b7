package app.graphql

/**
 * Carries only a nullable description, so callers must handle null.
 */
data class ValidationError(
    val description: String?,
) {
    // Reports the GraphQL selection name instead of the Kotlin class name.
    override fun toString(): String = "OnNGPProgress_ValidationError(description=$description)"
}
