/*
 * Wraps a query result holding one nullable player; equals, hashCode and toString all derive from
 * that single field.
 */
package app.graphql

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Query

@StabilityInferred(parameters = 0)
class CurrentPlayerData(
    val currentPlayer: NgpCurrentPlayer?
) : Query.Data {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is CurrentPlayerData &&
            currentPlayer == other.currentPlayer
    }
    override fun hashCode(): Int {
        // A null player hashes to 0, which matches equals treating two empty results as equal.
        return currentPlayer?.hashCode() ?: 0
    }
    override fun toString(): String {
        return "Data(ngpCurrentPlayer=$currentPlayer)"
    }
}
