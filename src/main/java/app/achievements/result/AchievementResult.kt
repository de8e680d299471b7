/*
 * Models the outcome of a call for a single achievement: Success needs a non-null entry and always
 * reports OK, while Failure holds any status plus an optional entry and error message, both null
 * by default.
 */
package app.achievements.result

import com.netflix.games.progression.achievements.AchievementStatus
import com.netflix.games.progression.achievements.db.AchievementEntry

sealed interface AchievementResult {
    val status: AchievementStatus
    val achievement: AchievementEntry?

    data class Success(
        override val achievement: AchievementEntry
    ) : AchievementResult {
        override val status: AchievementStatus = AchievementStatus.OK
    }

    data class Failure(
        override val status: AchievementStatus,
        override val achievement: AchievementEntry? = null,
        val errorMessage: String? = null
    ) : AchievementResult
}
