/*
 * Holds the outcome of one achievement call. A success is always OK and has a non-null
 * achievement, while a failure carries any status.
 */
package com.netflix.games.progression.achievements

internal sealed interface AchievementResult {
    val status: Status
    val achievement: Achievement?
    val traceId: String?

    data class Success(
        override val achievement: Achievement,
        override val traceId: String?,
    ) : AchievementResult {
        override val status: Status = Status.OK
    }

    /**
     * A failure still carries the achievement it refers to, and its traceId defaults to null.
     */
    data class Failure(
        override val status: Status,
        override val achievement: Achievement,
        override val traceId: String? = null
    ) : AchievementResult
}

/*
 * AchievementsResult, the list result: both outcomes expose the same three properties, so callers can read achievements, trace id and
 * status without matching the case first.
 */
/**
 * Result of an achievements request: either [Success] with the achievements or [Failure] with a status.
 */
sealed interface AchievementsResult {

    val achievements: List<Achievement>

    val traceId: String?

    val status: Status

    data class Success(override val achievements: List<Achievement>, override val traceId: String?) :
        AchievementsResult {
        override val status = Status.OK
    }

    data class Failure(override val status: Status, override val traceId: String? = null) : AchievementsResult {
        /**
         * A failure always reports an empty list, never null.
         */
        override val achievements = emptyList<Achievement>()
    }

}
