/*
 * Holds one nullable string value; when it is absent, toString prints null.
 */
package app.graphql

data class LocalizedString(val value: String?) {
    override fun toString() = "LocalizedString(value=$value)"
}
