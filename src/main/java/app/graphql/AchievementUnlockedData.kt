package app.graphql

import com.apollographql.apollo3.api.Mutation

/**
 * The list is non-null but its entries may be null, so check each item.
 */
data class AchievementUnlockedData(
    val ngpAchievement_unlockedMarkAsRead: List<NgpAchievementUnlockedMarkAsRead?>,
) : Mutation.Data {
    // Reports the GraphQL selection name instead of the Kotlin class name.
    override fun toString(): String =
        "Data(ngpAchievement_unlockedMarkAsRead=$ngpAchievement_unlockedMarkAsRead)"
}
