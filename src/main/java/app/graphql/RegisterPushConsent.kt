/*
 * Holds a nullable list of Info2 entries for the push consent result.
 */
package app.graphql

data class RegisterPushConsent(
    val infos: List<Info2>?,
)
