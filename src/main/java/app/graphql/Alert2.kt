package app.graphql

import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields

/**
 * alertFields holds the shared fragment; __typename keeps the concrete alert type.
 */
data class Alert2(
    val __typename: String,
    val alertFields: AlertFields,
) {
    // Reports the GraphQL selection name instead of the Kotlin class name.
    override fun toString(): String = "Alert(__typename=$__typename, alertFields=$alertFields)"
}
