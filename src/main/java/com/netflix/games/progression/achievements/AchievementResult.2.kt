/*
 * Both outcomes expose the same three properties, so callers can read achievements, trace id and
 * status without matching the case first.
 */
package com.netflix.games.progression.achievements

/**
 * Result of an achievements request: either [Success] with the achievements or [Failure] with a status.
 */
sealed interface AchievementResult {

    val achievements: List<Achievement>

    val traceId: String?

    val status: Status

    data class Success(override val achievements: List<Achievement>, override val traceId: String?) :
        AchievementResult {
        override val status = Status.OK
    }

    data class Failure(override val status: Status, override val traceId: String? = null) : AchievementResult {
        /**
         * A failure always reports an empty list, never null.
         */
        override val achievements = emptyList<Achievement>()
    }

}
