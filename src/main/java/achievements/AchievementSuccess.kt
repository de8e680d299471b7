/*
 * Per-item success result whose status is fixed to OK, so callers supply only the achievement;
 * toString leaves the status out.
 */
package achievements

import com.netflix.games.progression.achievements.Achievement

/**
 * achievement get/update succeeded
 */
internal data class AchievementSuccess(
    override val achievement: Achievement
) : AchievementItemResult {
    override val status: AchievementStatus2 = AchievementStatus2.OK

    override fun toString(): String = "Success(achievement=$achievement)"
}
