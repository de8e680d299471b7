/*
 * Drives the in-game drawer menu: it loads profiles, social settings, achievement counts, user
 * type, logo and about-game details on the IO dispatcher and exposes them to the screen as
 * LiveData and StateFlow. User actions arrive as direct method calls or through uiEventHandler,
 * and nearly all of them end as one Event posted to navigateTo. Assigning currentProfile is the
 * hub: fetchProfilesList sets it, and its setter then starts the social, achievement and user-type
 * fetches. onNetworkChange reruns the same fetches after connectivity returns. All work runs in
 * viewModelScope, so it stops when the view model is cleared.
 */
package com.netflix.mediaclient.ui.menu

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.netflix.cl.model.TrackingInfo
import com.netflix.games.progression.achievements.AchievementsFlags
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.games.social.SocialFlags
import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.models.OnlineVisibilitySetting
import com.netflix.games.social.ui.models.OnlineVisibilitySettingWrapper
import com.netflix.mediaclient.TaggedLogger
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.SingleLiveEvent
import com.netflix.mediaclient.ui.auth.AuthRepository
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.UiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.menu.menu2.MenuUiEvent
import com.netflix.mediaclient.util.BuildConfig
import com.netflix.mediaclient.util.NetworkUtil
import com.netflix.mediaclient.util.PrefsUtil
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.graphql.data.NgpAccountUpgradeMutation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest

/**
 * View model for the drawer menu settings
 */
class MenuSettingsViewModel(
  private val menuRepository: MenuRepository,
  private val authRepository: AuthRepository,
  private val achievementsRepo: AchievementsRepo,
  private val socialRepo: SocialRepo,
  application: Application,
  private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
  private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
) : AndroidViewModel(application) {

  private val appContext = application

  /**
   * Must come after appContext, because property initializers run top to bottom. It reads the URL
   * that fetchGameLogo saved on an earlier run, so a logo can show before the network answers.
   */
  private val defaultLogoUrl: String = PrefsUtil.getString(appContext, URL_KEY_DISCOVERY_MENU, "") ?: ""

  /**
   * Every navigation or dialog request the screen can receive. All cases are objects except
   * ShowLogoutError, which carries the failing status and message.
   */
  sealed class Event {
    object Close : Event()
    object OpenFriends : Event()
    object OpenHelp : Event()
    object OpenGameHandle : Event()
    object SignOut : Event()
    object ShowRefreshProfilesError : Event()
    data class ShowLogoutError(val status: Status, val message: String?) : Event()
    object OpenProfileSelector : Event()
    object OpenAccountSetting : Event()
    object OpenLicense : Event()
    object OpenUpsellSignIn : Event()
    object OpenUpsellSignUp : Event()
    object OpenUpsellRegister : Event()
    object Loading : Event()
    object OpenAchievements : Event()
    object OpenBlockedPlayers : Event()
    object OpenOnlineVisibility : Event()
    object OpenCommunityGuidelines : Event()
    // The game entries the action handler opens: a game's details page, or the game (its store
    // listing when it is not installed).
    data class OpenGameDetails(val gameId: Int, val sharedMetadataUUID: String?, val trackingInfo: TrackingInfo) : Event()
    data class OpenGameOrInPlayStore(
      val gamePackageName: String?,
      val sharedMetadataUUID: String?,
      val universalDeeplink: String?,
    ) : Event()
  }

  /**
   * Every writer uses postValue, so any thread may post. If two posts land before the main thread
   * runs, LiveData delivers only the last one.
   */
  val navigateTo = SingleLiveEvent<Event>()

  // Read-only StateFlow for currentProfileState
  private val currentProfileFlow = MutableStateFlow<UserProfile?>(null)
  val currentProfileState: StateFlow<UserProfile?> = currentProfileFlow.asStateFlow()

  private var socialFeatureFlags: SocialFeatureFlags = SocialFlags.flags()
  /**
   * Mirrors socialFeatureFlags. fetchSocials updates both together, so collectors see each fresh
   * read of SocialFlags.
   */
  private val socialFeatureFlagsFlow = MutableStateFlow(SocialFlags.flags())
  val socialFeatureFlagsState: StateFlow<SocialFeatureFlags> = socialFeatureFlagsFlow.asStateFlow()
  private val mutableProfiles = MutableLiveData<List<UserProfile>>()
  /**
   * Assigning a non-null profile starts the social, achievement and user-type fetches, while null
   * only clears the field and currentProfileFlow. The setter does not compare with the old value,
   * so assigning the same profile again fetches again.
   */
  var currentProfile: UserProfile? = null
    set(value) {
      field = value
      currentProfileFlow.value = value
      value?.let {
        // The flags are read on every assignment, so a flag that is off at that moment skips its
        // fetches for that profile.
        if (SocialFlags.isSocialEnabled()) {
          fetchOnlineVisibilitySetting()
          fetchSocials()
        }
        if (AchievementsFlags.isEnabled()) {
          fetchAchievementCount()
        }
        fetchUserType()
      }
    }

  private val mutableAboutGame = MutableLiveData<MenuAboutGame>()
  private val mutableAchievementCount = MutableLiveData<AchievementCount>()
  /**
   * Starts true and is cleared only by handleProfilesListResponse or setLoadingForCompose, so the
   * menu shows loading until the first profile list arrives.
   */
  private val loadingFlow = MutableStateFlow(true)
  /**
   * Assumes the device is online until onNetworkChange reports otherwise.
   */
  private val networkFlow = MutableStateFlow(true)

  private val onlineVisibilityFlow = MutableStateFlow<OnlineVisibilitySettingWrapper?>(null)
  /**
   * Lazy, so the shared flow is built only on first read. transformLatest cancels the invite
   * collection for the previous profile whenever the profile changes, and it emits 0 when there is
   * no profile or invites are off. WhileSubscribed(5_000) keeps the upstream alive for five
   * seconds after the last collector leaves. Example: two friend requests received emit 2.
   */
  val invitesCount: StateFlow<Int> by lazy {
    currentProfileState.transformLatest { profile ->
      if (profile == null || !SocialFlags.isInviteEnabled()) emit(0) else {
        // The pending invitations are the friend requests the player has received.
        emitAll(socialRepo.receivedRequestCountFlow())
      }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), 0)
  }
  /**
   * Counts the friends the social repository finds available (online, as AvailableCountFlow
   * counts them).
   */
  val availableFriendsCount: StateFlow<Int> by lazy {
    currentProfileState.transformLatest { profile ->
      if (profile == null || !SocialFlags.isFriendsEnabled()) emit(0) else {
        // The accepted invitations are the friends; the repository counts those available.
        emitAll(socialRepo.availableFriendCountFlow())
      }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), 0)
  }

  // Starts with the cached logo URL; fetchGameLogo replaces it with the localized one
  private val gamesLogoFlow =
    MutableStateFlow(defaultLogoUrl)
  private val mutableAccountUpgradeConfig = MutableLiveData<NgpAccountUpgradeMutation.Data>()

  /**
   * Stays null until the first fetchUserType finishes.
   */
  private val userTypeFlow = MutableStateFlow<UserType?>(null)

  /**
   * tryEmit on a MutableStateFlow always succeeds, so the value is never dropped.
   */
  fun setLoadingForCompose(isLoading: Boolean) {
    loadingFlow.tryEmit(isLoading)
  }

  fun openOnlineVisibility() {
    navigateTo.postValue(Event.OpenOnlineVisibility)
  }

  fun openCommunityGuidelines() {
    navigateTo.postValue(Event.OpenCommunityGuidelines)
  }

  fun openBlockedPlayers() {
    navigateTo.postValue(Event.OpenBlockedPlayers)
  }

  fun onAchievements() {
    navigateTo.postValue(Event.OpenAchievements)
  }

  /**
   * Routes Compose UI events to the same methods the view calls directly, so both paths post
   * identical Events. Back navigation and back-to-game both close the menu. Retry, error-dialog
   * closing and event types outside MenuUiEvent and BaseUiEvent do nothing here.
   */
  val uiEventHandler: UiEventHandler = UiEventHandler { event: UiEvent ->
    when (event) {
      is MenuUiEvent -> when (event) {
        MenuUiEvent.OpenHelp -> openHelp()
        MenuUiEvent.OpenGameHandle -> openGameHandle()
        MenuUiEvent.OpenBlockedPlayers -> openBlockedPlayers()
        MenuUiEvent.MenuItemFriendsClicked -> openFriends()
        MenuUiEvent.MenuItemAchievementsClicked -> onAchievements()
        MenuUiEvent.OpenCommunityGuidelines -> openCommunityGuidelines()
        MenuUiEvent.OpenOnlineVisibility -> openOnlineVisibility()
        MenuUiEvent.OpenProfileSelector -> openProfileSelector()
        MenuUiEvent.OpenAccountSettings -> openAccountSetting()
        MenuUiEvent.OpenLicense -> openLicenseScreen()
        MenuUiEvent.SignOut -> openSignOut()
      }

      is BaseUiEvent -> when (event) {
        BaseUiEvent.NavigationBack,
        BaseUiEvent.BackToGame -> navigateTo.postValue(Event.Close)

        BaseUiEvent.RetryConnectivity,
        BaseUiEvent.Refresh,
        is BaseUiEvent.CloseErrorDialog -> Unit
      }

      else -> Unit
    }
  }

  // Keeps a failed ESN lookup from crashing the app
  private val errorHandler = CoroutineExceptionHandler { _, _ -> }

  /**
   * This getter and the ones below return the mutable holders typed as read-only.
   */
  fun getProfiles(): LiveData<List<UserProfile>> {
    return mutableProfiles
  }

  fun getAboutGame(): LiveData<MenuAboutGame> {
    return mutableAboutGame
  }

  fun getAchievementCount(): LiveData<AchievementCount> {
    return mutableAchievementCount
  }

  fun isLoading(): StateFlow<Boolean> {
    return loadingFlow
  }

  fun getHasNetwork(): StateFlow<Boolean> {
    return networkFlow
  }

  fun getOnlineVisibilitySettingState(): StateFlow<OnlineVisibilitySettingWrapper?> {
    return onlineVisibilityFlow.asStateFlow()
  }

  /**
   * Publishes connectivity first. Only when online does it refresh profiles and rerun the fetches
   * that the currentProfile setter runs. Going offline changes nothing but networkFlow. A
   * successful refresh reaches fetchProfilesList, and its assignment to currentProfile fires those
   * fetches once more.
   */
  fun onNetworkChange(context: Context) {
    val hasNetwork = NetworkUtil.isNetworkAvailable(context)
    networkFlow.tryEmit(hasNetwork)
    if (hasNetwork) {
      refreshProfilesListAsync()
      if (SocialFlags.isSocialEnabled()) {
        fetchOnlineVisibilitySetting()
        fetchSocials()
      }
      if (AchievementsFlags.isEnabled()) {
        fetchAchievementCount()
      }
      fetchUserType()
    }
  }

  /**
   * Must come after gamesLogoFlow, because that property has to be initialized before it can be
   * wrapped here.
   */
  val gamesLogo: StateFlow<String> = gamesLogoFlow.asStateFlow()

  /**
   * A null or blank answer keeps the cached logo. A usable URL is saved to prefs before the flow
   * updates, so the next view model starts with it through defaultLogoUrl.
   */
  fun fetchGameLogo() {
    viewModelScope.launch(ioDispatcher) {
      menuRepository.getLocalizedNetflixGamesLogo()?.let { url ->
        if (url.isNotBlank()) {
          PrefsUtil.putString(appContext, URL_KEY_DISCOVERY_MENU, url)
          gamesLogoFlow.value = url
        }
      }
    }
  }

  fun getAccountUpgradeConfig(): LiveData<NgpAccountUpgradeMutation.Data> {
    return mutableAccountUpgradeConfig
  }

  /**
   * Only a successful result with a config is posted. Any other result leaves the previous config
   * in place.
   */
  fun fetchAccountUpgradeConfig() {
    viewModelScope.launch(ioDispatcher) {
      val result = menuRepository.fetchAccountUpgradeConfig()
      withContext(mainDispatcher) {
        if (result.status.isSuccess() && result.accountUpgradeConfig != null) {
          mutableAccountUpgradeConfig.postValue(result.accountUpgradeConfig)
        }
      }
    }
  }

  private var achievementCountJob: Job? = null

  /**
   * Each call cancels the previous collector and launches a new one that posts every count the
   * repository flow emits for as long as that flow runs.
   */
  fun fetchAchievementCount() {
    achievementCountJob?.cancel()
    achievementCountJob = viewModelScope.launch(ioDispatcher) {
      achievementsRepo.observeCounts().collect { count ->
        mutableAchievementCount.postValue(count)
      }
    }
  }

  /**
   * The response is handled on the main dispatcher, so the currentProfile setter and its launches
   * start from the main thread.
   */
  fun fetchProfilesList() {
    viewModelScope.launch(ioDispatcher) {
      val result = menuRepository.getProfilesList()
      withContext(mainDispatcher) {
        handleProfilesListResponse(result.status, result.profileList, result.currentProfile)
      }
    }
  }

  /**
   * CLOSE_MENU closes the menu and returns before touching the profile, the list or loading, so
   * loading keeps its value. Otherwise kids profiles are dropped: [Adult, Kid, Adult2] publishes
   * [Adult, Adult2].
   */
  private fun handleProfilesListResponse(
    status: Status,
    profiles: List<UserProfile>,
    profile: UserProfile?,
  ) {
    if (CommonStatus.CLOSE_MENU == status) {
      navigateTo.postValue(Event.Close)
      return
    }
    currentProfile = profile
    mutableProfiles.postValue(profiles.filter { !it.isKidsProfile })
    loadingFlow.tryEmit(false)
  }

  fun refreshProfilesListAsync() {
    viewModelScope.launch(ioDispatcher) {
      val status = menuRepository.refreshProfiles()
      withContext(mainDispatcher) {
        handleRefreshProfilesResponse(status)
      }
    }
  }

  /**
   * On success the list is reloaded through fetchProfilesList. Any other status posts
   * ShowRefreshProfilesError and leaves the current list unchanged.
   */
  private fun handleRefreshProfilesResponse(status: Status) {
    if (status.isSuccess()) {
      fetchProfilesList()
      return
    }
    navigateTo.postValue(Event.ShowRefreshProfilesError)
  }

  /**
   * Launches the refresh and posts Loading right away. The refresh result comes later through
   * handleRefreshProfilesResponse.
   */
  fun refreshProfilesList() {
    refreshProfilesListAsync()
    navigateTo.postValue(Event.Loading)
  }

  fun allowUpsellToRegisteredGuest(): Boolean = menuRepository.isRegisteredGuestModeEnabled()

  fun allowSignUp(): Boolean = menuRepository.isSignUpEnabled()

  /**
   * The four lookups run synchronously on the caller's thread. The info is published twice: first
   * without the ESN, then with it once getEsn returns. If getEsn throws, errorHandler absorbs the
   * error and the first value stays.
   */
  fun fetchAboutGameInfo(context: Context) {
    val ngpUserId = menuRepository.getNgpUserVersion()
    val appVersion = menuRepository.getGameAppVersion(context)
    val appBuildVersion = menuRepository.getGameAppBuildVersion(context)
    val gameLocale = menuRepository.getMessagingOnboardingInfo(context)
    mutableAboutGame.postValue(
      MenuAboutGame(
        "",
        ngpUserId,
        gameLocale,
        appVersion,
        appBuildVersion,
      ),
    )
    viewModelScope.launch(ioDispatcher + errorHandler) {
      val esn = menuRepository.getEsn()
      withContext(mainDispatcher) {
        mutableAboutGame.postValue(
          MenuAboutGame(
            esn,
            ngpUserId,
            gameLocale,
            appVersion,
            appBuildVersion,
          ),
        )
      }
    }
  }

  /**
   * Sets the flow twice, first from the cached currentVisibility and then from
   * fetchOnlineVisibility's data.
   * The second answer overwrites the first, and a null second answer clears it.
   */
  fun fetchOnlineVisibilitySetting() {
    viewModelScope.launch(ioDispatcher) {
      socialRepo.currentVisibility().also {
        onlineVisibilityFlow.value = it.toWrappedData()
      }
      socialRepo.fetchOnlineVisibility().also {
        onlineVisibilityFlow.value = it.data.toWrappedData()
      }
    }
  }

  /**
   * Suspends because ONLY_FRIENDS needs the current game title. Null and any other setting map to
   * null.
   */
  private suspend fun OnlineVisibilitySetting?.toWrappedData() = when (this) {
    null -> null
    OnlineVisibilitySetting.ONLY_FRIENDS -> OnlineVisibilitySettingWrapper.Friends(
      menuRepository.getCurrentGameTitle(),
    )

    OnlineVisibilitySetting.ONLY_YOU -> OnlineVisibilitySettingWrapper.OnlyYou
    else -> null
  }

  /**
   * The social flag is checked again inside the coroutine, so this does nothing when social is
   * off, even when a caller skipped the check. The flags are read again only after both repository
   * calls return.
   */
  fun fetchSocials() {
    viewModelScope.launch(ioDispatcher) {
      if (!SocialFlags.isSocialEnabled()) return@launch
      socialRepo.fetchReceivedRequests()
      socialRepo.fetchBlockedPlayers()
      socialFeatureFlags = SocialFlags.flags()
      socialFeatureFlagsFlow.value = socialFeatureFlags
    }
  }

  /**
   * Calls menuRepository.clear after the base cleanup, once viewModelScope is being torn down.
   */
  override fun onCleared() {
    super.onCleared()
    menuRepository.clear()
  }

  fun logout() {
    viewModelScope.launch(ioDispatcher) {
      val status = menuRepository.logout()
      withContext(mainDispatcher) {
        handleLogoutResponse(status, null)
      }
    }
  }

  /**
   * Success posts nothing. logout always passes a null message.
   */
  private fun handleLogoutResponse(status: Status, message: String?) {
    if (!status.isSuccess()) {
      navigateTo.postValue(Event.ShowLogoutError(status, message))
    }
  }

  /**
   * Both callbacks run on the main dispatcher. A null, empty or whitespace-only token calls
   * fallbackOpenUrl; otherwise openUrl receives the token string.
   */
  fun fetchAutoLoginTokenAndOpenUrlInApp(
    openUrl: (String) -> Unit,
    fallbackOpenUrl: () -> Unit,
  ) {
    viewModelScope.launch(ioDispatcher) {
      menuRepository.createAutoLoginToken().also { result ->
        withContext(mainDispatcher) {
          val token = result.token
          if (!token.isNullOrBlank()) {
            openUrl(token)
          } else {
            fallbackOpenUrl()
          }
        }
      }
    }
  }

  /**
   * A cold flow that emits one string per collection. The first GameConfig check that is on picks
   * the resource; otherwise the template resource is filled with the version name, version code
   * and current game id. The lookup runs on the IO dispatcher.
   */
  fun getHelpUrl(): Flow<String> = flow {
    emit(
      withContext(ioDispatcher) {
        when {
          GameConfig.isUseGamesEosHelpCenter() -> appContext.getString(R.string.help_center_url)
          GameConfig.isUseNetflixHelpCenter() -> appContext.getString(R.string.menu_drawer_url_help_center)
          else -> appContext.getString(
            R.string.menu_drawer_url_games_help_center,
            BuildConfig.VERSION_NAME,
            BuildConfig.VERSION_CODE,
            menuRepository.getCurrentGameId(),
          )
        }
      },
    )
  }

  /**
   * Overwrites userTypeFlow with every answer, including a null one.
   */
  fun fetchUserType() {
    viewModelScope.launch(ioDispatcher) {
      val userType = authRepository.getUserType()
      userTypeFlow.value = userType
    }
  }

  fun getUserType() = userTypeFlow.asStateFlow()

  /**
   * Posts the same Close event that back navigation posts.
   */
  fun onContinueToPlay() {
    navigateTo.postValue(Event.Close)
  }

  fun openFriends() {
    navigateTo.postValue(Event.OpenFriends)
  }

  fun openGameHandle() {
    navigateTo.postValue(Event.OpenGameHandle)
  }

  fun openSignOut() {
    navigateTo.postValue(Event.SignOut)
  }

  fun openProfileSelector() {
    navigateTo.postValue(Event.OpenProfileSelector)
  }

  fun openAccountSetting() {
    navigateTo.postValue(Event.OpenAccountSetting)
  }

  fun openUpsellSignIn() {
    navigateTo.postValue(Event.OpenUpsellSignIn)
  }

  fun openUpsellSignUp() {
    navigateTo.postValue(Event.OpenUpsellSignUp)
  }

  fun openUpsellRegister() {
    navigateTo.postValue(Event.OpenUpsellRegister)
  }

  fun openHelp() {
    navigateTo.postValue(Event.OpenHelp)
  }

  fun openLicenseScreen() {
    navigateTo.postValue(Event.OpenLicense)
  }

  /**
   * The companion provides logging under this tag. The key is shared by defaultLogoUrl, which
   * reads the cached logo URL, and fetchGameLogo, which writes it.
   */
  companion object : TaggedLogger("MenuSettingsViewModel") {
    private const val URL_KEY_DISCOVERY_MENU = "netflixGameLogoUrlForDiscoveryMenu"
  }
}
