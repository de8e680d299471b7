/*
 * Wraps one nullable previous-occurrence node returned by a leaderboard query; equality, hashing
 * and text output all follow that field.
 */
package app.graphql

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Query

@StabilityInferred(parameters = 0)
class LeaderboardPreviousOccurrenceData(
    val previousOccurrence: NgpLeaderboardPreviousOccurrenceNode?
) : Query.Data {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is LeaderboardPreviousOccurrenceData &&
            previousOccurrence == other.previousOccurrence
    }
    override fun hashCode(): Int {
        // A null node hashes to 0, consistent with equals on two empty results.
        return previousOccurrence?.hashCode() ?: 0
    }
    override fun toString(): String {
        return "Data(ngpLeaderboard_previousOccurrence=$previousOccurrence)"
    }
}
