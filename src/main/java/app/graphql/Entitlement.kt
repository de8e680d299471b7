/*
 * Pairs a nullable entitlement namespace with a nullable enabled flag.
 */
package app.graphql

import app.graphql.schema.EntitlementNamespace

data class Entitlement(
    val namespace: EntitlementNamespace?,
    val enabled: Boolean?
)
