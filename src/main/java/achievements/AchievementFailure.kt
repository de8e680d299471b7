/*
 * Wraps one achievement with the caller's status as a per-item failure result; toString prints
 * both the status and the achievement.
 */
package achievements

import com.netflix.games.progression.achievements.Achievement

/**
 * failed to get/update achievement
 */
internal data class AchievementFailure(
    override val status: AchievementStatus2,
    override val achievement: Achievement,
) : AchievementItemResult {
    override fun toString(): String = "Failure(status=$status, achievement=$achievement)"
}
