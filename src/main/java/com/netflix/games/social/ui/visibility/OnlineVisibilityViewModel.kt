/*
 * Who sees the current profile online: read from the social repository when the device is
 * connected, and set there when the player picks another choice.
 */
package com.netflix.games.social.ui.visibility

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.models.OnlineVisibilitySetting
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class OnlineVisibilityViewModel(private val repo: SocialRepo, val appView: AppView) : ViewModel() {
    private val eventData = MutableLiveData<OnlineVisibilityEvent>(OnlineVisibilityEvent.Idle)
    private val visibilityState = MutableStateFlow<OnlineVisibilitySetting?>(null)
    private val connectedState = MutableStateFlow(true)

    val event: LiveData<OnlineVisibilityEvent> get() = eventData
    val visibility: StateFlow<OnlineVisibilitySetting?> get() = visibilityState
    val connected: StateFlow<Boolean> get() = connectedState

    fun onEvent(event: OnlineVisibilityEvent) {
        eventData.value = event
    }

    /** A connected device reads the setting again. */
    fun updateNetworkState(connected: Boolean) {
        connectedState.value = connected
        if (!connected) return
        viewModelScope.launch {
            repo.fetchOnlineVisibility().data?.let { visibilityState.value = it }
        }
    }

    /** The choice shows once the repository took it. */
    fun select(setting: OnlineVisibilitySetting) {
        viewModelScope.launch {
            if (repo.updateOnlineVisibility(setting).error == null) visibilityState.value = setting
        }
    }
}

class OnlineVisibilityViewModelFactory(private val repo: SocialRepo, private val appView: AppView) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = OnlineVisibilityViewModel(repo, appView) as T
}
