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
