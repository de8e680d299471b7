/*
 * Holds the response data of a query with a single nullable root field for a leaderboard's
 * previous occurrence; toString lists that field.
 */
package app.graphql

import com.apollographql.apollo3.api.Query

public data class LeaderboardPreviousOccurrenceData2(
  public val ngpLeaderboard_previousOccurrence: NgpLeaderboard_previousOccurrence?,
) : Query.Data {
  public override fun toString(): String =
    "Data(ngpLeaderboard_previousOccurrence=$ngpLeaderboard_previousOccurrence)"
}
