/*
 * Syncs one achievement by passing the same entity, repository and service through a progress
 * update, a state update and a report, in that order, within a single suspending call.
 */
package com.netflix.games.progression.achievements.sync

import com.netflix.games.metrics.GlobalMetrics
import com.netflix.games.progression.achievements.uiInfra.api.AchievementItem

class AchievementSync {
    companion object{
        // Runs the progress update, then the state update, then the report; does nothing without an achievement id.
        suspend fun sync(achievementId: String?, entity: com.netflix.games.progression.achievements.db.AchievementEntity?, repository: com.netflix.games.progression.achievements.repository.AchievementRepository, service: com.netflix.games.progression.achievements.service.AchievementService?, tierSign: String, metrics: GlobalMetrics?){
            if (achievementId != null){
                // The entity must be a non-null AchievementItem, because the cast throws otherwise
                // and neither later step runs.
                ProgressUpdate(entity as AchievementItem, repository, achievementId, metrics).execute()
                AchievementStateUpdater.update(achievementId, entity, repository, service)
                AchievementReporter.report(achievementId,entity,repository,service,tierSign)
            }
        }
    }
}
