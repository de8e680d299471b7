/*
 * The players the current profile blocked, from the social repository, and the screen's requests
 * to its activity.
 */
package com.netflix.games.social.ui.blocked

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.viewmodel.PlayerListViewModel

/**
 * Lists the blocked players by handing the repository's blocked flow to PlayerListViewModel and
 * answering its reload with a fresh blocked fetch. Screen requests are held in LiveData that
 * starts at Idle and keeps only the latest event, so an observer attached later sees that event
 * again.
 */
class BlockedPlayersViewModel(private val repo: SocialRepo, screen: AppView) :
    PlayerListViewModel(screen, repo.blockedPlayersFlow()) {
    private val eventData = MutableLiveData<BlockedPlayersEvent>(BlockedPlayersEvent.Idle)

    val events: LiveData<BlockedPlayersEvent> get() = eventData

    fun onEvent(event: BlockedPlayersEvent) {
        eventData.value = event
    }

    fun refresh(connected: Boolean) = sendMetrics(connected)

    override suspend fun reload() = repo.fetchBlockedPlayers()
}

/**
 * Builds this view model whatever class is asked for, so it must only be used for
 * BlockedPlayersViewModel.
 */
class BlockedPlayersViewModelFactory(private val socialRepo: SocialRepo, private val screen: AppView) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = BlockedPlayersViewModel(socialRepo, screen) as T
}
