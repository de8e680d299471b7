/*
 * Query result holding the previous leaderboard occurrence, which may be null; toString prints it
 * as ngpLeaderboard_previousOccurrence.
 */
package app.graphql

import com.apollographql.apollo3.api.Query

data class NgpLeaderboardPreviousOccurrenceData(
    val ngpLeaderboardPreviousOccurrence: NgpLeaderboardPreviousOccurrence?
) : Query.Data {
    override fun toString() = "Data(ngpLeaderboard_previousOccurrence=$ngpLeaderboardPreviousOccurrence)"
}
