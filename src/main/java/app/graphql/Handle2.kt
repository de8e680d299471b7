/*
 * Pairs a GraphQL type name with an optional full handle string.
 */
package app.graphql

data class Handle2(val typename: String, val fullHandle: String?) {
  override fun toString(): String = "Handle(__typename=$typename, fullHandle=$fullHandle)"
}
