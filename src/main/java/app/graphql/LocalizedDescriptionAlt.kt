/*
 * Holds one nullable text value; toString prints the label LocalizedDescription1.
 */
package app.graphql

data class LocalizedDescriptionAlt(val value: String?) {
    override fun toString() = "LocalizedDescription1(value=$value)"
}
