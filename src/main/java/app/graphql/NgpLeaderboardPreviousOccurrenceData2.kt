/*
 * Query result data for a leaderboard's previous occurrence, which may be null, and toString
 * prints it as Data.
 */
package app.graphql

import com.apollographql.apollo3.api.Query

data class NgpLeaderboardPreviousOccurrenceData2(
  val ngpLeaderboardPreviousOccurrence: NgpLeaderboardPreviousOccurrence2?,
) : Query.Data {
    override fun toString(): String = "Data(ngpLeaderboard_previousOccurrence=$ngpLeaderboardPreviousOccurrence)"
}
