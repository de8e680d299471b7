/*
 * Wraps a nullable aggregated stat value; toString labels it ngpStat_aggregatedStatValue, not
 * aggregatedStatValue.
 */
package app.graphql

import com.apollographql.apollo3.api.Query

data class AggregatedStatValueData(val aggregatedStatValue: NgpStatAggregatedValue?) : Query.Data {
    override fun toString() = "Data(ngpStat_aggregatedStatValue=$aggregatedStatValue)"
}
