/*
 * Backs a discovery landing screen: it loads a server-driven page for the configured menu path,
 * pages in more sections and more entities per section, and publishes the result as observable
 * state. A network-change callback is the only caller of the first page load, so the page loads
 * only once it reports connectivity for a member outside kids mode. The view state, the current
 * game (title plus the first section) and the logo URL live in separate state flows. The stored
 * name and logo are saved to preferences so the next instance can show them before any fetch
 * completes. Clicks and impressions on the three entity kinds are logged and then routed to store,
 * app, details or title navigation.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.apollographql.apollo.exception.DefaultApolloException
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.discrete.Presented
import com.netflix.depp.impl.pinot.model.PageDataUpdater
import com.netflix.depp.impl.pinot.model.PaginatedSection
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.depp.impl.pinot.model.ServerElementPageData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.games.ApplicationHolder
import com.netflix.games.cl.withExtra
import com.netflix.games.discovery.cl.DiscoveryCl
import com.netflix.games.discovery.models.GameTrackingInfo
import com.netflix.games.discovery.uiInfra.api.DiscoveryRepo
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogTag
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.ui.auth.AuthRepository
import com.netflix.mediaclient.ui.kids.KidsConfigImpl
import com.netflix.mediaclient.ui.menu.MenuSettingType
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.InternetState
import com.netflix.mediaclient.util.DiscoveryNavigator
import com.netflix.mediaclient.util.NetworkUtils
import com.netflix.mediaclient.util.PreferenceUtils

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * View model for the Discovery Landing Page.
 */
class DiscoveryViewModel(
    private val discoveryRepo: DiscoveryRepo,
    private val authRepo: AuthRepository,
    private val discoveryCl: DiscoveryCl,
    private val menuSettingType: MenuSettingType,
    private val dataProcessingDispatcher: CoroutineDispatcher = Dispatchers.Default,
) : ViewModel() {
    /**
     * Single source of truth for page data and loading state; every fetch path replaces it through
     * update, and the UI reads it through the read-only view below.
     */
    private val _viewState: MutableStateFlow<DiscoveryViewState> =
        MutableStateFlow(DiscoveryViewState())

    val discoveryViewState: StateFlow<DiscoveryViewState> = _viewState.asStateFlow()

    /**
     * Starts ONLINE and changes only from onNetworkChange.
     */
    private val _internetState: MutableStateFlow<InternetState> =
        MutableStateFlow(InternetState.ONLINE)

    val internetState: StateFlow<InternetState> = _internetState.asStateFlow()

    /**
     * Read once at construction from preferences, with an empty string when nothing was stored, so
     * the last saved name seeds the current game before any page arrives.
     */
    private val gameName: String =
        PreferenceUtils.getString(ApplicationHolder.application, "gameNameForDiscoveryMenu", "") ?: ""

    /**
     * Read once at construction, like the game name; it seeds the logo flow until a fetched page
     * supplies a non-blank logo.
     */
    private val gameLogoUrl: String =
        PreferenceUtils.getString(ApplicationHolder.application, "netflixGameLogoUrlForDiscoveryMenu", "") ?: ""

    private val _currentGame = MutableStateFlow(CurrentGame(gameName))

    val currentGameState : StateFlow<CurrentGame> = _currentGame.asStateFlow()

    private val _gamesLogo = MutableStateFlow(gameLogoUrl)

    val gamesLogoState : StateFlow<String> = _gamesLogo.asStateFlow()

    /**
     * Initial page load: it logs the start, moves to LOADING, fetches, and ends in IDLE with data
     * or in ERROR without data.
     */
    private fun fetchGamePage() {
        discoveryCl.clearPresented()

        // A fresh state replaces the old one, so any previously loaded data is dropped while
        // loading.
        _viewState.update {
            DiscoveryViewState(pageLoadingState = LoadingState.LOADING)
        }

        viewModelScope.launch {
            // Any exception thrown by the repository is caught here and turned into the ERROR
            // state instead of escaping the coroutine.
            runCatching {
                discoveryRepo.fetchGameSummary(menuSettingType.path)
            }
                .onFailure {
                    discoveryCl.logNetworkError("Failed to fetch game page - status: - error msg: $it")
                    _viewState.update {
                        DiscoveryViewState(
                            pageLoadingState = LoadingState.ERROR,
                        )
                    }
                }
                .onSuccess { responseWrapper ->
                    responseWrapper.pinotGamesSdkHomePage
                        ?.pinotSectionListPage
                        ?.let { ServerElementPageData.PageData(it) }
                        ?.let { pageData ->
                            _viewState.update {
                                // The page is passed through updateCurrentGame first, so the
                                // current-game flow changes as a side effect of storing the page.
                                DiscoveryViewState(
                                    updateCurrentGame(pageData),
                                    LoadingState.IDLE,
                                )
                            }
                        }
                        ?: run {
                            // Reached only when the response has no page or no content; the ?.let
                            // before it yields non-null once the update has run, so this branch
                            // cannot fire after a successful update.
                            discoveryCl.logNetworkError("Failed to fetch game page")
                            _viewState.update {
                                DiscoveryViewState(
                                    pageLoadingState = LoadingState.ERROR,
                                )
                            }
                        }

                    // Runs whether or not the page content was usable; only the first global asset's
                    // artwork (the logo) is considered, and blank or missing values leave the stored
                    // logo and the flow unchanged.
                    responseWrapper.globalAssets
                        ?.firstOrNull()
                        ?.artwork
                        ?.url
                        ?.takeIf { it.isNotBlank() }
                        ?.let { netflixGameLogoUrl ->
                            PreferenceUtils.putString(ApplicationHolder.application, "netflixGameLogoUrlForDiscoveryMenu", netflixGameLogoUrl)
                            _gamesLogo.value = netflixGameLogoUrl
                        }
                }
        }
    }

    /**
     * Returns its input unchanged; it exists for its side effects on preferences and the
     * current-game flow, which happen only when the first section is a single-item section.
     */
    private fun updateCurrentGame(pageData: ServerElementPageData.PageData): ServerElementPageData.PageData {
        (pageData.sections
            .firstOrNull() as? ServerElementSectionData.SingleItemSectionData)
            ?.let {
                // Stays null when the section, entity, billboard treatment or its title is missing,
                // and then the previous title is kept.
                var gameTitle: String? = null

                it.data
                    .pinotSingleItemSection
                    ?.entity
                    ?.pinotUIEntity
                    ?.pinotPlayGameBillboardEntityTreatment
                    ?.displayString
                    ?.let { appName ->
                        gameTitle = appName

                        // A failure while saving the name is only logged, so the title still
                        // updates in memory.
                        kotlin.runCatching {
                            PreferenceUtils.putString(ApplicationHolder.application, "gameNameForDiscoveryMenu", appName)
                        }
                            .onFailure { e ->
                                Log.log(DiscoveryViewModel.logTag, "Failed to store app name in shared pref $e")
                            }
                    }

                        // Here it refers to the single-item section, not the game data; the
                        // section is stored with the title even when no new name was found.
                        _currentGame.update { game ->
                            CurrentGame(
                                gameTitle ?: game.title,
                                it
                            )
                        }
            }
        // Example: if the first section is a carousel rather than a single item, nothing is stored
        // and the page is returned as is.
        return pageData
    }

    /**
     * Loads the next batch of sections after the given page's end cursor; the loading state is not
     * set to LOADING, and failures keep the existing data.
     */
    fun fetchMoreSection(pageData: ServerElementPageData.PageData) {
        viewModelScope.launch {
            // A null cursor is passed straight to the repository when the page has no sections
            // connection or page info.
            val sectionCompKey = pageData
                .data
                .sections
                ?.pageInfo
                ?.endCursor

            // A response without page content is turned into a failure, so it follows the same
            // path as a network error.
            val result = runCatching {
                discoveryRepo.fetchGameSummary(menuSettingType.path, sectionCompKey)
                    .pinotGamesSdkHomePage
                    ?.pinotSectionListPage
                    ?: throw DefaultApolloException("No data found in response")
            }

            // On failure only the loading state is reset to IDLE; the copy keeps the data already
            // shown.
            result
                .onFailure {
                    discoveryCl.logNetworkError("Failed to fetch game page - status: - error msg: $it")
                    _viewState.update {
                        it.copy(
                            pageLoadingState = LoadingState.IDLE,
                        )
                    }
                }
                .onSuccess { newPageData ->
                    _viewState.update { currentState ->
                        DiscoveryViewState(
                            data = ServerElementPageData.PageData(newPageData, currentState.data),
                            pageLoadingState = LoadingState.IDLE
                        )
                    }
                }
        }
    }

    /**
     * Loads more entities for one carousel using its own id and next cursor, then merges them into
     * the current page data under the section key.
     */
    fun fetchMoreGamesForSection(section: ServerElementSectionData) {
        // Only sections that implement PaginatedSection carry the id and cursor needed for a
        // follow-up request, so other sections return without a fetch.
        if (section !is PaginatedSection) {
            DiscoveryViewState(
                pageLoadingState = LoadingState.IDLE
            )
            return
        }

        viewModelScope.launch {
            kotlin.runCatching {
                discoveryRepo.fetchGameFragment(
                    section.sectionId,
                    section.nextCursor
                )
            }
                .onFailure {
                    // As with more sections, a failure keeps the current data and only resets the
                    // loading state.
                    discoveryCl.logNetworkError("Failed to load more carousel entities - status: - error msg: $it")
                    _viewState.update {
                        it.copy(
                            pageLoadingState = LoadingState.IDLE,
                        )
                    }
                }
                .onSuccess { entities ->
                    _viewState.update { currentViewState ->
                        val updatedData = currentViewState.data?.let {
                            // When no page data is loaded yet, this block is skipped and data
                            // stays null.
                            PageDataUpdater.appendEntities(
                                it,
                                section.sectionKey,
                                entities
                            )
                        }
                        // A new state is built rather than copied, so any other fields of the
                        // current state return to their defaults.
                        DiscoveryViewState(
                            data = updatedData,
                            pageLoadingState = LoadingState.IDLE
                        )
                    }
                }
        }
    }

    /**
     * Logs a click and navigates, choosing the target by entity kind and, for app icons, by the
     * server action type string.
     */
    fun onEntityClicked(
        data: ServerElementEntityData,
        context: Context,
    ) {
        when (data) {
            is ServerElementEntityData.AppIconEntityData -> {
                // One token is taken per click and shared by the click logging and the navigation
                // call so both refer to the same presentation.
                val presentationToken = discoveryCl.newSessionId()

                val appIcon = data.data.pinotAppIconEntityTreatment
                val action = appIcon?.onPress?.anyAction

                // Only the app-store and app-launch actions give a redirect tag; other action
                // types attach null.
                val targetRedirect = when (action?.__typename) {
                    "PinotNavigateToAppStoreAction" -> "store"
                    "PinotNavigateToNetflixAppAction" -> "netflixApp"
                    else -> null
                }

                // Logging runs on the processing dispatcher while navigation below continues on
                // the calling thread, so the two are not ordered relative to each other.
                viewModelScope.launch(dataProcessingDispatcher) {
                    data
                        .trackingInfo
                        ?.withExtra("targetRedirect", targetRedirect)
                        ?.let { gameTi ->
                            discoveryCl.logSelected(gameTi)
                            // Both the redirect and the click events are sent only when the entity
                            // has tracking info.
                            discoveryCl.logCrossPlatformMetadata(gameTi, presentationToken)
                        }
                }

                when (action?.__typename) {
                    "PinotNavigateToAppStoreAction" -> {
                        // Without a store URL nothing opens; the store id is optional and may be
                        // null.
                        action
                            ?.onPinotNavigateToAppStoreAction
                            ?.packageName
                            ?.let { "market://details?id=$it" }
                            ?.let { appStoreUrl ->
                                DiscoveryNavigator.openAppStore(
                                    context,
                                    appStoreUrl,
                                    presentationToken,
                                    action.onPinotNavigateToAppStoreAction?.packageName,
                                )
                            }
                    }

                    "PinotNavigateToNetflixAppAction" -> {
                        appIcon?.unifiedEntity
                            ?.onGame
                            ?.let { actionFields ->
                                DiscoveryNavigator.openNetflixApp(
                                    context,
                                    actionFields.gameId,
                                    presentationToken,
                                    actionFields.unifiedEntityId
                                )
                            }
                    }

                    "PinotNavigateToDisplayPageAction" -> {
                        // The display-page navigation event is logged in addition to the click
                        // event logged above.
                        viewModelScope.launch(dataProcessingDispatcher) {
                            data
                                .trackingInfo
                                ?.let(discoveryCl::logGameDetailsNavigation)
                        }

                        // Nothing opens when the app icon has no game identifiers.
                        appIcon?.unifiedEntity
                            ?.onGame?.let { actionFields ->
                                DiscoveryNavigator.openGameDetails(
                                    context,
                                    actionFields.gameId,
                                    presentationToken,
                                    // Without tracking info, a minimal one is built from the game's ids
                                    data.trackingInfo
                                        ?: GameTrackingInfo(
                                            actionFields.gameId,
                                            actionFields.unifiedEntityId,
                                            "",
                                            0,
                                            0,
                                            0,
                                        )
                                )
                            }
                    }

                    else -> {
                        // Unknown or missing action types still open the app with the game's ids,
                        // the same as the app-launch action.
                        Log.log(DiscoveryViewModel.logTag, "Unsupported action type: ${action?.__typename}")

                        appIcon?.unifiedEntity
                            ?.onGame?.let { actionFields ->
                                DiscoveryNavigator.openNetflixApp(
                                    context,
                                    actionFields.gameId,
                                    presentationToken,
                                    actionFields.unifiedEntityId
                                )
                            }
                    }
                }
            }

            is ServerElementEntityData.BoxArtEntityData -> {
                // Unlike app icons, game and tile clicks are logged on the calling thread before
                // navigation.
                val presentationToken = discoveryCl.newSessionId()

                val trackingInfo = data.trackingInfo
                if (trackingInfo != null) {
                    // A missing tracking info skips the click event but still lets the navigation
                    // go ahead.
                    discoveryCl.logCrossPlatformMetadata(trackingInfo, presentationToken)
                } else {
                    Log.log(DiscoveryViewModel.logTag, "Null tracking info for game entity on click")
                }

                // Navigation needs the full chain down to the target; a missing link at any level
                // makes the click log-only.
                data.data
                    .pinotBoxShotEntityTreatment
                    ?.unifiedEntity
                    ?.movieOrShowEntity
                    ?.videoSummaryData
                    ?.let { target ->
                        DiscoveryNavigator.openTitle(
                            context,
                            target.videoId.toString(),
                            presentationToken,
                            null,
                        )
                    }
            }

            is ServerElementEntityData.StandardBoxArtEntityData -> {
                // Same flow as the game branch, read from the tile content instead.
                val presentationToken = discoveryCl.newSessionId()

                val trackingInfo = data.trackingInfo
                if (trackingInfo != null) {
                    discoveryCl.logCrossPlatformMetadata(trackingInfo, presentationToken)
                } else {
                    Log.log(DiscoveryViewModel.logTag, "Null tracking info for game entity on click")
                }

                // The video's id goes to the title navigation; the fragment carries no deep link.
                data.data
                    .pinotStandardBoxshotEntityTreatment
                    ?.unifiedEntity
                    ?.movieOrShowEntity
                    ?.videoSummaryData
                    ?.let { actionFields ->
                        DiscoveryNavigator.openTitle(
                            context,
                            actionFields.videoId.toString(),
                            presentationToken,
                            null,
                        )
                    }
            }
        }
    }

    /**
     * Records that an entity was shown; entities without tracking info are skipped silently.
     */
    fun onEntityImpression(entityData: ServerElementEntityData) {
        when (entityData) {
            is ServerElementEntityData.AppIconEntityData -> {
                // App icon impressions go through the discovery logger on the processing
                // dispatcher.
                viewModelScope.launch(dataProcessingDispatcher) {
                    entityData.trackingInfo?.let { ti ->
                        discoveryCl.logPresented(ti)
                    }
                }
            }

            is ServerElementEntityData.BoxArtEntityData -> {
                // Game impressions go straight to the shared logger as a presented box-art event
                // with the flag set to false.
                entityData.trackingInfo?.let { ti ->
                    Logger.INSTANCE.logEvent(
                        Presented(
                            AppView.boxArt,
                            false,
                            ti
                        )
                    )
                }
            }

            is ServerElementEntityData.StandardBoxArtEntityData -> {
                // Tile impressions are logged exactly like game impressions.
                entityData.trackingInfo?.let { ti ->
                    Logger.INSTANCE.logEvent(
                        Presented(
                            AppView.boxArt,
                            false,
                            ti
                        )
                    )
                }
            }
        }
    }

    /**
     * Drives both the internet flag and the initial page load; calling it again while a load is
     * running or after success does not refetch.
     */
    fun onNetworkChange(context: Context) {
        viewModelScope.launch {
            if (NetworkUtils.isConnected(context)) {

                // Kids mode is read fresh on every call, so switching modes takes effect on the
                // next network change.
                val isInKidMode = KidsConfigImpl(context).isKidsModeEnabled()

                if (authRepo.getUserType() == UserType.MEMBER && !isInKidMode) {
                    // Refetches only from INITIAL or from an ERROR that left no data, so a page
                    // that is already loaded or loading is kept.
                    if (discoveryViewState.value.pageLoadingState == LoadingState.INITIAL) {
                        fetchGamePage()
                    } else if (discoveryViewState.value.pageLoadingState == LoadingState.ERROR
                        && discoveryViewState.value.data == null
                    ) {
                        fetchGamePage()
                    }
                } else {
                    // Non-members and kids mode get a default state, which drops any page already
                    // shown.
                    _viewState.value = DiscoveryViewState()
                }
                // The online flag is set after the fetch is launched, on every connected call.
                _internetState.value = InternetState.ONLINE
            } else {
                // Going offline only flips the flag; loaded data and loading state are left as
                // they are.
                _internetState.value = InternetState.OFFLINE
            }
        }
    }

    override fun onCleared() {
        // No-op
    }

    /**
     * Supplies the tag used by this class's Log.log calls.
     */
    companion object : LogTag("DiscoveryViewModel")
}
