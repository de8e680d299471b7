/*
 * Pairs a concrete type name with an optional handle; it uses the generated toString, equals and
 * hashCode.
 */
package app.graphql

data class PublicIdentity(
    val __typename: String,
    val handle: Handle?,
)
