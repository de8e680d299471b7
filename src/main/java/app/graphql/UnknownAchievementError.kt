/*
 * Reports an unknown achievement by name with an optional message, equal and hashed by both
 * values.
 */
package app.graphql

class UnknownAchievementError(
    val achievementName: String,
    val message: String?,
) {
    override fun toString(): String =
        "OnNGPAchievement_UnknownAchievementError(achievementName=$achievementName, message=$message)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UnknownAchievementError) return false
        return achievementName == other.achievementName && message == other.message
    }

    override fun hashCode(): Int {
        var result = achievementName.hashCode()
        // A null message adds 0, so the hash falls back to 31 times the name's hash.
        result = 31 * result + (message?.hashCode() ?: 0)
        return result
    }
}
