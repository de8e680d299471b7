/*
 * Wraps a nullable string value, and toString uses the name LocalizedString.
 */
package app.graphql

data class LocalizedString4(
    val value: String?
) {
    override fun toString(): String = "LocalizedString(value=$value)"
}
