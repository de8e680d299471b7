/*
 * Query result holding the upiHandleAvailability value, which is null when the response carries
 * none.
 */
package app.graphql

import com.apollographql.apollo3.api.Query

data class UpiHandleAvailabilityData(
    val upiHandleAvailability: UpiHandleAvailability?
) : Query.Data {
    override fun toString() = "Data(upiHandleAvailability=$upiHandleAvailability)"
}
