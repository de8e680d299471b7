/*
 * Names the locked achievement with an optional message; toString prints an underscored
 * OnNGPAchievement_ label.
 */
package app.graphql

data class OnNGPAchievementLockedError(val achievementName: String, val message: String?) {
    override fun toString() =
        "OnNGPAchievement_AchievementLockedError(achievementName=$achievementName, message=$message)"
}
