/*
 * Holds feature entitlements as a list that may be null as well as empty.
 */
package app.graphql

data class NgpFeatureEntitlements(
    val entitlements: List<Entitlement>?,
)
