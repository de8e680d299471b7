/*
 * Hands each achievement list the view model's fetch collects to the view model, on the main
 * thread that its LiveData values are set on.
 */
package com.netflix.mediaclient.ui.achievements

import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal class FetchAchievementsCollector(
    private val viewModel: AchievementsViewModel
) : FlowCollector<List<Achievement>> {
    override suspend fun emit(value: List<Achievement>) {
        withContext(Dispatchers.Main) {
            viewModel.onAchievements(value)
        }
    }
}
