/*
 * Holds one nullable text value; toString prints the label LocalizedDescription.
 */
package app.graphql

data class LocalizedDescription4(val value: String?) {
    override fun toString() = "LocalizedDescription(value=$value)"
}
