/*
 * Mutation response data holding one unlock result per list element; the list may be empty.
 */
package app.graphql

import com.apollographql.apollo3.api.Mutation

data class NgpAchievementUnlockData(
    val ngpAchievement_unlock: List<NgpAchievementUnlock>
) : Mutation.Data {
    override fun toString(): String = "Data(ngpAchievement_unlock=$ngpAchievement_unlock)"
}
