/*
 * Exposes the blocked-player list as one UI section and reloads it on demand. The repository
 * stream is shared in the view-model scope. SortedMetricsFlow then orders it by detail, and
 * MetricMappingFlow wraps it in a BlockedPlayer section. Screens collect blockedPlayersSection(),
 * while refresh() asks the repository to fetch again.
 */
package com.netflix.games.social.ui.a

import androidx.lifecycle.viewModelScope
import com.netflix.cl.model.AppView
import com.netflix.games.social.dependencies.DefaultViewModelDependencies
import com.netflix.games.social.dependencies.ViewModelDependencies
import com.netflix.games.social.ui.SocialRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext

open class BlockedPlayersViewModel(
    private val repo: SocialRepo,
    view: AppView,
    metric: ViewModelDependencies = DefaultViewModelDependencies(),
) : SocialViewModel(
    repo = repo,
    view = view,
    metric = metric
) {

    private val metricFlow: Flow<com.netflix.games.social.ui.components.section.Section> =
        repo.blockedPlayers()
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5_000),
                initialValue = null,
            )
            .filterNotNull()
            .let { sortedFlow ->
                SortedMetricsFlow(sortedFlow)
            }.let { mappedFlow ->
                MetricMappingFlow(mappedFlow)
            }

    fun blockedPlayersSection(): Flow<com.netflix.games.social.ui.components.section.Section> =
        metricFlow

    /**
     * Runs the fetch on the IO dispatcher and reports true only when its result has no error.
     */
    final override suspend fun refresh(): Boolean = withContext(Dispatchers.IO) {
        repo.fetchBlockedPlayers().error == null
    }

    companion object

}
