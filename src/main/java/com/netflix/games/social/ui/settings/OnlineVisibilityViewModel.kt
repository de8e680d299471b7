/*
 * Holds the user's online visibility setting for a settings screen and keeps it in step with the
 * social repository. submit loads the current value on the IO dispatcher into visibilityFlow,
 * which the UI reads through the read-only visibility StateFlow. A ChangeVisibility UI event calls
 * saveVisibility, which writes through the repo and publishes the new value only after the backend
 * returns data. Logging events go to the SocialLogger, and UI events this class doesn't handle
 * fall through to the base view model's handler.
 */
package com.netflix.games.social.ui.settings

import androidx.lifecycle.viewModelScope
import com.netflix.cl.model.AppView
import com.netflix.games.social.logging.DefaultSocialLogger
import com.netflix.games.social.logging.SocialLogger
import com.netflix.games.social.logging.toTrackingInfo
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.components.common.ShowError
import com.netflix.games.social.ui.models.OnlineVisibilitySetting
import com.netflix.games.social.ui.settings.events.VisibilityClEvent
import com.netflix.games.social.ui.settings.events.VisibilityUiEvent
import com.netflix.mediaclient.ui.common.compose.ClEvent
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class OnlineVisibilityViewModel(
    private val repo: SocialRepo,
    view: AppView,
    private val metric: SocialLogger = DefaultSocialLogger(),
) : BaseSocialViewModel(view) {

    companion object

    /**
     * Stays null until submit or a save succeeds, so readers must treat null as not yet loaded.
     */
    private val visibilityFlow = MutableStateFlow<OnlineVisibilitySetting?>(null)

    /**
     * The state to hold social settings
     */
    val visibility: StateFlow<OnlineVisibilitySetting?>
        get() = visibilityFlow.asStateFlow()

    /**
     * Forwards client-logging events of this screen to the logger
     */
    val clEventHandler: ClEventHandler = object : ClEventHandler {
        override fun onClEvent(clEvent: ClEvent) {
            when (clEvent) {
                is VisibilityClEvent -> when (clEvent) {
                    is VisibilityClEvent.Log -> metric.log(
                        clEvent.action,
                        toTrackingInfo(clEvent.details)
                    )
                }
            }
        }
    }

    /**
     * Final so subclasses cannot replace this routing; any event other than a VisibilityUiEvent is
     * passed to the base class handler.
     */
    final override val baseUiEventHandler: UiEventHandler = object : UiEventHandler {
        override fun onUiEvent(uiEvent: UiEvent) {
            when (uiEvent) {
                is VisibilityUiEvent -> when (uiEvent) {
                    is VisibilityUiEvent.ChangeVisibility -> saveVisibility(uiEvent.setting)
                }
                else -> super@OnlineVisibilityViewModel.baseUiEventHandler.onUiEvent(uiEvent)
            }
        }
    }

    /**
     * Returns true only when the repo reports no error; a result carrying both data and an error
     * still updates the flow but returns false.
     */
    final override suspend fun submit(): Boolean = withContext(Dispatchers.IO) {
        val result = repo.getVisibility()
        result.data?.let {
            visibilityFlow.value = it
        }
        result.error == null
    }

    /**
     * save setting on backend
     */
    private fun saveVisibility(setting: OnlineVisibilitySetting) {
        setLoading(true)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = repo.setVisibility(setting)
                // A failed save leaves the previous value in place, so the UI keeps showing the
                // last confirmed setting.
                if (result.data != null) {
                    visibilityFlow.update { setting }
                } else {
                    // show error
                    showError(ShowError(true))
                }
            } finally {
                // Runs in finally so the loading flag clears even if setVisibility throws.
                setLoading(false)
            }
        }
    }
}
