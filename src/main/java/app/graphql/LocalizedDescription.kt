/*
 * Pairs a GraphQL __typename with the localized string fragment for a description.
 */
package app.graphql

import achievements3.LocalizedStringFields

data class LocalizedDescription(
    val __typename: String,
    val localizedStringFields: LocalizedStringFields
)
