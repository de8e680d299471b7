/*
 * Whole-list failure result: it carries only a status and reports an empty achievements list, so
 * callers reading the list get nothing.
 */
package achievements

import com.netflix.games.progression.achievements.Achievement

/**
 * Achievements get request failed
 */
internal data class AchievementsFailure(
    override val status: AchievementStatus2
) : AchievementResult {
    override val achievements: List<Achievement> = emptyList()

    override fun toString(): String = "Failure(status=$status)"
}
