/*
 * Holds one optional localized text value, and toString labels it LocalizedString.
 */
package app.graphql

data class LocalizedString2(
  val value: String?,
) {
    override fun toString(): String = "LocalizedString(value=$value)"
}
