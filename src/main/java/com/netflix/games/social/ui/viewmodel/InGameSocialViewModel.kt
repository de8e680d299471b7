/*
 * The in-game player card and its block and report confirmations: it loads the player from the
 * social repository, and on the player's confirmation sends the block or the report; finished
 * gives Unit once the flow is done, so the activity finishes.
 */
package com.netflix.games.social.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.models.SocialActionRequest
import com.netflix.games.social.ui.models.SocialUser
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class InGameSocialViewModel(private val repo: SocialRepo, val appView: AppView) : ViewModel() {
    private val playerState = MutableStateFlow<SocialUser?>(null)
    private val pendingAction = MutableStateFlow<SocialAction?>(null)
    private val confirmed = MutableStateFlow(false)
    private val done = MutableStateFlow<Unit?>(null)

    val player: StateFlow<SocialUser?> get() = playerState

    /** The action that waits for the player's confirmation, null on the plain player card. */
    val pending: StateFlow<SocialAction?> get() = pendingAction
    val finished: StateFlow<Unit?> get() = done

    /** Whether the player has confirmed the pending action. */
    fun isConfirmed(): Boolean = confirmed.value

    fun loadSocialPlayer(playerId: String) {
        viewModelScope.launch {
            playerState.value = repo.getPlayer(playerId).data
        }
    }

    fun blockPlayer(playerId: String, confirm: Boolean) = act(playerId, SocialAction.BLOCK, confirm)

    fun reportPlayer(playerId: String, confirm: Boolean) = act(playerId, SocialAction.REPORT, confirm)

    /** Closes the flow without acting. */
    fun close() {
        done.value = Unit
    }

    private fun act(playerId: String, action: SocialAction, confirm: Boolean) {
        pendingAction.value = action
        confirmed.value = confirm
        if (playerState.value?.id != playerId) loadSocialPlayer(playerId)
        if (!confirm) return
        viewModelScope.launch {
            repo.performAction(SocialActionRequest(playerId, action))
            done.value = Unit
        }
    }
}
