/*
 * Holds a leaderboard name and an optional MoreEntries4 value, equal and hashed by both.
 */
package app.graphql

class Leaderboard5(
    val name: String,
    val moreEntries: MoreEntries4?,
) {
    override fun toString(): String = "OnNGPLeaderboard(name=$name, moreEntries=$moreEntries)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Leaderboard5) return false
        return name == other.name && moreEntries == other.moreEntries
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        // With moreEntries null the hash is 31 times the name's hash, since null adds 0.
        result = 31 * result + (moreEntries?.hashCode() ?: 0)
        return result
    }
}
