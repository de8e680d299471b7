/*
 * Carries one snapshot id; toString prints the name CurrentSnapshot without the 2.
 */
package app.graphql

data class CurrentSnapshot2(val id: String) {
    override fun toString() = "CurrentSnapshot(id=$id)"
}
