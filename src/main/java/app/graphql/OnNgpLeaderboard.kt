/*
 * Holds a leaderboard's name and optional top entries, and two instances are equal only when both
 * fields match.
 */
package app.graphql

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class OnNgpLeaderboard(
    val name: String,
    val topEntries: TopEntries?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is OnNgpLeaderboard &&
            name == other.name &&
            topEntries == other.topEntries
    }
    override fun hashCode(): Int {
        // Missing top entries add 0, so a name hash of 4 alone gives 4*31 = 124.
        return name.hashCode() * 31 + (topEntries?.hashCode() ?: 0)
    }
    override fun toString(): String {
        return "OnNGPLeaderboard(" +
            "name=$name, topEntries=$topEntries)"
    }
}
