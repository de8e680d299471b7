/*
 * Models the outcome of a call that returns a list of achievement entries, as either a Success or
 * a Failure; a Failure carries a status chosen by the caller and a list that defaults to null.
 */
package app.achievements.result

import com.netflix.games.progression.achievements.AchievementStatus
import com.netflix.games.progression.achievements.db.AchievementEntry

/**
 * Encapsulates and holds the result of an achievement operation
 */
sealed interface AchievementListResult {
    val status: AchievementStatus
    val achievements: List<AchievementEntry>?

    data class Success(
        override val achievements: List<AchievementEntry>?
    ) : AchievementListResult {
        // A Success always reports OK because the status is fixed here rather than passed in,
        // while its list may still be null.
        override val status: AchievementStatus = AchievementStatus.OK
    }

    data class Failure(
        override val status: AchievementStatus,
        override val achievements: List<AchievementEntry>? = null
    ) : AchievementListResult
}
