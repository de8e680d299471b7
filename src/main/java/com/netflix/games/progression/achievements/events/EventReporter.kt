/*
 * Where the achievements code reports a failed step: its status, the achievement action it belonged
 * to, a count, a detail text, the error and the request id.
 */
package com.netflix.games.progression.achievements.events

import com.netflix.cl.model.game.AchievementActionType
import com.netflix.games.progression.achievements.Status

interface EventReporter {
    fun report(
        status: Status,
        actionType: AchievementActionType,
        count: Int,
        detail: String,
        error: Throwable?,
        requestId: String?,
    )
}
