/*
 * Records a successful achievement unlock: the achievement name, an idempotent key and an untyped
 * unlock time, with equality and hashing over all three.
 */
package app.graphql

class AchievementUnlockSuccess(
    val achievementName: String,
    val idempotentKey: String,
    val unlockedAt: Any,
) {
    override fun hashCode(): Int {
        var result = achievementName.hashCode()
        result = 31 * result + idempotentKey.hashCode()
        // unlockedAt is typed Any, so its hash and equality come from whatever runtime object it
        // holds.
        result = 31 * result + unlockedAt.hashCode()
        return result
    }

    override fun toString(): String =
        "OnNGPAchievement_UnlockSuccess(achievementName=$achievementName, idempotentKey=$idempotentKey, unlockedAt=$unlockedAt)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AchievementUnlockSuccess) return false
        return achievementName == other.achievementName &&
            idempotentKey == other.idempotentKey &&
            unlockedAt == other.unlockedAt
    }
}
