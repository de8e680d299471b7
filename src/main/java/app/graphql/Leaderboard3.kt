package app.graphql

/**
 * Only name is required; entry count and recurring state may be null.
 */
data class Leaderboard3(
    val name: String,
    val totalPlayerEntries: Int?,
    val recurringState: RecurringState2?,
) {
    // Reports the GraphQL selection name instead of the Kotlin class name.
    override fun toString(): String =
        "OnNGPLeaderboard(name=$name, totalPlayerEntries=$totalPlayerEntries, recurringState=$recurringState)"
}
