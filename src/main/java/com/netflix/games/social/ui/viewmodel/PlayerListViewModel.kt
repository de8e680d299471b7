/*
 * A screen that lists players from the social repository: it shows what [players] gives, reloads
 * through [reload] when the screen reports that it is connected, and hands the screen's actions to
 * its activity.
 */
package com.netflix.games.social.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.netflix.cl.model.AppView
import com.netflix.games.NetflixResult
import com.netflix.games.social.ui.models.SocialUser
import com.netflix.mediaclient.Log
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

abstract class PlayerListViewModel(
    val appView: AppView,
    val players: Flow<List<SocialUser>>,
) : ViewModel() {
    private val actions = MutableLiveData<FriendsAction>()
    private val connectedState = MutableStateFlow(true)

    val connected: StateFlow<Boolean> get() = connectedState

    fun actionEvents(): LiveData<FriendsAction> = actions

    fun onAction(action: FriendsAction) {
        actions.value = action
    }

    /** Takes the device's connection state; a connected device reloads the list. */
    fun sendMetrics(connected: Boolean) {
        connectedState.value = connected
        if (!connected) return
        viewModelScope.launch {
            val result = reload()
            if (result.error != null) Log.w("nf_socialPlayerList", "$appView reload failed: ${result.error}")
        }
    }

    protected abstract suspend fun reload(): NetflixResult<List<SocialUser>>
}
