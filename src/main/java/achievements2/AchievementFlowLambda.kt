/*
 * Emits one value, the achievement DAO from the repository's database, into the given flow
 * collector.
 */
package achievements2

import kotlinx.coroutines.flow.FlowCollector

class AchievementFlowLambda(private val repository: AchievementRepository) {
    suspend operator fun invoke(collector: FlowCollector<AchievementDao>) {
        collector.emit(repository.getDatabase().getAchievementDao())
    }
}
