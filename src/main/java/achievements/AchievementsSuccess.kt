/*
 * Whole-list success result that carries the fetched achievements with status fixed to OK;
 * toString shows the list only.
 */
package achievements

import com.netflix.games.progression.achievements.Achievement

/**
 * Achievements get succeeded
 */
internal data class AchievementsSuccess(
    override val achievements: List<Achievement>
) : AchievementResult {
    override val status: AchievementStatus2 = AchievementStatus2.OK

    override fun toString(): String = "Success(achievements=$achievements)"
}
