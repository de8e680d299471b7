/*
 * Holds a current player's id and block list; equality needs both of them to match.
 */
package app.graphql

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class OnNgpCurrentPlayer(
    val currentPlayerId: String,
    val blocks: List<BlockEntry>
) {
    override fun toString(): String =
        "OnNGPCurrentPlayer(id=$currentPlayerId, blocks=$blocks)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is OnNgpCurrentPlayer &&
            currentPlayerId == other.currentPlayerId &&
            blocks == other.blocks
    }
    override fun hashCode(): Int {
        // An id hash of 2 and a list hash of 5 give 2*31+5 = 67, and equal id and list always give
        // equal hashes.
        return currentPlayerId.hashCode() * 31 + blocks.hashCode()
    }
}
