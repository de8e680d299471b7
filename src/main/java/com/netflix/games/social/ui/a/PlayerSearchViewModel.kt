/*
 * Drives a player search screen. A search request moves a shared state flow through Loading to
 * Idle or Failure, and a suggested-friends section is built from the repo's suggestions.
 * Suggestions flow from repo.suggestedFriends through a shared state flow, are sorted by
 * SortedMetricsCollector and are wrapped as a FriendsSection by SuggestedFriendsCollector. UI
 * events arrive through uiEventHandler. Search events start search, which keeps at most one search
 * job running, and other events go to BaseViewModel.
 */
package com.netflix.games.social.ui.a

import androidx.lifecycle.viewModelScope
import com.netflix.cl.model.AppView
import com.netflix.games.Error
import com.netflix.games.social.tracing.BrowseTracer
import com.netflix.games.social.tracing.DefaultBrowseTracer
import com.netflix.games.social.ui.RequestState
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.addfriends.event.PlayerSearchUiEvent
import com.netflix.games.social.ui.components.common.ShowError
import com.netflix.games.social.ui.components.section.FriendsSection
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.ui.common.compose.UiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class PlayerSearchViewModel(
    private val repo: SocialRepo,
    dependencies: AppView,
    browseTracer: BrowseTracer = DefaultBrowseTracer(),
) : BaseViewModel(
    repo,
    dependencies,
    browseTracer,
) {

    companion object

    /**
     * Holds the running search so that a new search can cancel it; it is null before the first
     * search.
     */
    private var searchJob: Job? = null

    /**
     * Shares one upstream collection of suggestions among all collectors and keeps it for 5
     * seconds after the last one leaves; filterNotNull drops the initial null so consumers only
     * see real lists.
     */
    private val filteredMetrics = repo.suggestedFriends()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)
        .filterNotNull()

    private val sortedMetrics = flow<List<SocialPlayer>> {
        filteredMetrics.collect(SortedMetricsCollector(this))
    }

    /**
     * Cold flow: each collector runs the sort-and-wrap chain itself and gets one FriendsSection
     * per suggestions list.
     */
    val suggestions = flow<FriendsSection> {
        sortedMetrics.collect(SuggestedFriendsCollector(this))
    }

    private val _state = MutableStateFlow<RequestState<Unit>>(RequestState.Idle)
    val state: StateFlow<RequestState<Unit>>
        get() = _state.asStateFlow()

    protected fun search(searchText: String) {
        // Cancelling the previous job first means only the most recent search text can set state.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            try {
                _state.emit(RequestState.Loading)
                val selfProfile = repo.currentProfile()

                // Searching for your own handle fails before any repo search; for example "Ab#12"
                // matches a fullHandle of "ab#12" because case is ignored. A null profile never
                // matches, since a non-null String never equals null.
                if (searchText.equals(selfProfile?.fullHandle, ignoreCase = true)) {
                    this@PlayerSearchViewModel._state.emit(
                        RequestState.Failure(
                            Error(
                                code = StatusCode.SOCIAL_INTERNAL_PLAYER_CANNOT_SEARCH_FOR_SELF.value,
                                message = "Player can't search for their own handle"
                            )
                        )
                    )
                    return@launch
                }


                // Data and error are checked separately, so a result carrying both would report
                // the handle and then handle the error.
                repo.searchPlayer(searchText).also { result ->
                    result.data?.handle()?.let {
                        _state.emit(RequestState.Idle)
                        onHandleFound(it)
                    }

                    // Only not-found becomes a Failure state, copying the repo's code and message;
                    // other errors reset state to Idle and go through showError.
                    result.error?.let { error ->
                        if (error.code == StatusCode.SOCIAL_INTERNAL_PLAYER_NOT_FOUND.value) {
                            this@PlayerSearchViewModel._state.emit(
                                RequestState.Failure(
                                    Error(
                                        code = error.code,
                                        message = error.message
                                    )
                                )
                            )
                            return@launch
                        }
                        _state.emit(RequestState.Idle)
                        showError(
                            ShowError(
                                true,
                                error.code
                            )
                        )
                    }
                }
            } catch (ce: CancellationException) {
                // A cancelled search that is still the latest goes back to idle without rethrowing
                if (searchJob === coroutineContext[Job]) {
                    _state.emit(RequestState.Idle)
                }
            }
        }
    }

    /**
     * True when checkHandle returns no error; the call runs on the IO dispatcher.
     */
    final override suspend fun isHandleAvailable(): Boolean = withContext(Dispatchers.IO) {
        repo.checkHandle().error == null
    }


    final override val uiEventHandler: UiEventHandler = object : UiEventHandler {
        override fun onUiEvent(uiEvent: UiEvent) {
            when (uiEvent) {
                is PlayerSearchUiEvent -> {
                    when (uiEvent) {
                        is PlayerSearchUiEvent.Search -> search(uiEvent.searchText())
                    }
                }

                else -> {
                    // Events that are not a PlayerSearchUiEvent fall through to BaseViewModel's
                    // handler.
                    super@PlayerSearchViewModel.uiEventHandler.onUiEvent(uiEvent)
                }
            }
        }
    }
}
