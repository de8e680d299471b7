/*
 * Serves as Apollo query data holding one optional NgpLeaderboard6, compared and hashed by it.
 */
package app.graphql

import com.apollographql.apollo3.api.Query

class NgpLeaderboardData2(
    val ngpLeaderboard: NgpLeaderboard6?,
) : Query.Data {
    /**
     * Kotlin's nullable hashCode returns 0 when ngpLeaderboard is null.
     */
    override fun hashCode(): Int = ngpLeaderboard.hashCode()

    override fun toString(): String = "Data(ngpLeaderboard=$ngpLeaderboard)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NgpLeaderboardData2) return false
        return ngpLeaderboard == other.ngpLeaderboard
    }
}
