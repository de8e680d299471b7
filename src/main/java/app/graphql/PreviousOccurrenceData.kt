/*
 * Query result that holds a nullable previous occurrence, printed as
 * ngpLeaderboard_previousOccurrence.
 */
package app.graphql

import com.apollographql.apollo3.api.Query

data class PreviousOccurrenceData(val previousOccurrence: PreviousOccurrence?) : Query.Data {
    override fun toString() = "Data(ngpLeaderboard_previousOccurrence=$previousOccurrence)"
}
