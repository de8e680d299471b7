/*
 * Serves the settings menu by resolving platform agents on demand and turning their results into
 * menu result types. Most suspend methods first get the game user manager through
 * getGameUserManager, which caches it after the first successful wait. When the manager can't be
 * obtained, each method returns a default status, an empty list, null or the caller's fallback
 * instead of throwing. Configuration queries read the config agent from the agent registry on
 * every call, while the current game title is cached once found. The last-read profile is kept
 * until clear resets it.
 */
package com.netflix.mediaclient.ui.menu

import android.content.Context
import app.platform.agent.ConnectionListener
import com.apollographql.apollo.api.Optional
import com.netflix.fcm.MessagingConfig
import com.netflix.mediaclient.BaseRepository
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.android.app.StatusDefaults
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent
import com.netflix.mediaclient.service.user.GameUserManager
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.api.ProfilesResult
import com.netflix.mediaclient.ui.auth.SdkLastSignupFlowState
import com.netflix.mediaclient.ui.menu.help.MetaDataHelper
import com.netflix.mediaclient.util.AppInfo
import com.netflix.nfgsdk.internal.graphql.data.GrowthPlayerSupportUrlMutation
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerSupportUrlInput
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus
import com.netflix.nfgsdk.internal.graphql.data.type.TokenScope
import com.netflix.nfgsdk.internal.graphql.impl.ResponseUtils.errorCode
import com.netflix.nfgsdk.internal.logo.LocalizedLogoFetcher
import com.netflix.nfgsdk.internal.request.RequestStatus
import com.netflix.nfgsdk.internal.request.token.CreateAutoLoginTokenRequest

/*
 * Repository for accessing menu/settings data; mapping SDK API results to model data.
 */
class MenuSettingsRepository(private val menuCL: MenuCL) : MenuRepository {
    /**
     * Set only on the first non-null title, so later calls skip the config agent; clear never
     * resets it.
     */
    private var cachedGameTitle: String? = null
    /**
     * Updated by getProfilesList and reset by clear; selectProfile reads the fresh profile from
     * the manager instead.
     */
    private var userProfile: UserProfile? = null
    private var gameUserManager: GameUserManager? = null

    /**
     * Returns the cached manager when present; otherwise waits on the platform and stores the
     * result, so a failed wait (null) is retried on the next call rather than remembered.
     */
    private suspend fun getGameUserManager() : GameUserManager? {
        if (gameUserManager != null) {
            return gameUserManager
        }

        gameUserManager = NetflixPlatformProvider.waitForAgent(GameUserManager::class.java)
        if (gameUserManager == null) {
            Log.error(TAG, "NetflixPlatformProvider waitForAgent GameUserManager failed")
        }
        return gameUserManager
    }

    override suspend fun getCurrentGameId(): Int? {
        // Null when the platform property or its registry is absent, which getHelpUrl treats as a
        // missing game id.
        val agentRegistry = NetflixPlatformProvider.netflixPlatformProperty?.agentRegistry ?: return null
        // Throws IllegalArgumentException if the registry exists but has no config agent
        // registered.
        val configAgent = requireNotNull(agentRegistry.getAgent(SdkConfigAgent::class.java))
        return configAgent.fetchCurrentGame()?.gameId
    }

    override suspend fun getProfilesList(): ProfilesResult {
        // Without a manager, the default status and an empty list are returned, and userProfile
        // keeps its previous value.
        val manager = getGameUserManager() ?: return ProfilesResult(
            status = StatusDefaults.defaultStatus,
            profileList = emptyList(),
            currentProfile = null,
        )
        // The current profile is read before the list and stored so that clear can drop it later.
        userProfile = manager.currentProfile
        // A null profile collection becomes an empty list, so callers never receive null profiles.
        val profiles = manager.allProfiles?.toList() ?: emptyList()
        return ProfilesResult(
            status = StatusDefaults.fallbackStatus,
            profileList = profiles,
            currentProfile = userProfile,
        )
    }

    override suspend fun refreshProfiles(): Status {
        val manager = getGameUserManager() ?: return StatusDefaults.defaultStatus
        return manager.refreshProfiles()
    }

    override suspend fun selectProfile(profileGuid: String, pin: String): UserAgent.SelectProfileResult {
        val manager = getGameUserManager() ?: return UserAgent.SelectProfileResult(StatusDefaults.defaultStatus, null)
        val resultWrapper = manager.selectProfile(profileGuid, pin)
        // Read after selection so the result carries the profile now active rather than the one
        // before the call.
        val updatedProfile = manager.currentProfile
        return UserAgent.SelectProfileResult(resultWrapper.status, updatedProfile)
    }

    override suspend fun logout(): Status {
        val manager = getGameUserManager() ?: return StatusDefaults.defaultStatus
        return manager.logout()
    }

    override suspend fun getEsn(): String {
        val deviceAuthAgent = NetflixPlatformProvider.waitForAgent(DeviceAuthAgent::class.java)
        // An empty string stands for a missing agent, a missing provider and a missing esn alike.
        return deviceAuthAgent?.getEsnProvider()?.esn ?: ""
    }

    /**
     * Every failure path returns fallbackUrl, so callers always get some URL, and each failure is
     * also reported through menuCL with its own code.
     */
    override suspend fun getHelpUrl(context: Context, fallbackUrl: String): String {
        val manager = getGameUserManager() ?: run {
            menuCL.logErrorOccurred("Failed to initialize platform", -2)
            return fallbackUrl
        }

        val gameId = getCurrentGameId()
        if (gameId == null) {
            menuCL.logErrorOccurred("Failed getting gameId", -9)
            return fallbackUrl
        }

        // May be null; presentIfNotNull then sends the field as absent rather than as an explicit
        // null.
        val gameAppVersion = AppInfo.getVersionName(context)
        val ngpVersion = "1.9.0"

        val helpUrlMutation = GrowthPlayerSupportUrlMutation(
            PlayerSupportUrlInput(
                gameId,
                Optional.presentIfNotNull(gameAppVersion),
                Optional.presentIfNotNull(ngpVersion),
                MetaDataHelper.create(context),
            )
        )
        val result = manager.graphQLClient.executeMutation(helpUrlMutation)
        // Errors are logged without returning early, because a response can carry both errors and
        // data, so a URL in the data is still used; -7 is logged only when no code can be
        // extracted.
        if (result.hasErrors()) {
            val error = errorCode(result)
            menuCL.logErrorOccurred("Failed fetching help url over network", error ?: -7)
        }

        val url = result.data?.growthPlayerSupportUrl?.url?.toString()
        return url ?: fallbackUrl
    }

    override fun getNgpUserVersion(): String {
        return "1.9.0+16.15156639"
    }

    override fun getGameAppVersion(context: Context): String {
        // "N/A" replaces a null version name for display.
        return AppInfo.getVersionName(context) ?: "N/A"
    }

    override fun getGameAppBuildVersion(context: Context): String {
        return AppInfo.getVersionCode(context)
    }

    override fun getMessagingOnboardingInfo(context: Context): String {
        // Builds two lines, each flag shown as its boolean text, for diagnostic display.
        return "messaging_onboarding_enabled: ${MessagingConfig.isMessagingOnboardingEnabled()} \n" +
                " default_push_consent_flow_disabled:${MessagingConfig.isDefaultPushConsentFlowDisabled()}"
    }

    override suspend fun getCurrentGameTitle(): String? {
        // Like getCurrentGameId this throws when the registry lacks a config agent, and a null
        // title is not cached, so it is fetched again on the next call.
        return cachedGameTitle ?: run {
            val agentRegistry = NetflixPlatformProvider.netflixPlatformProperty?.agentRegistry ?: return null
            val configAgent = requireNotNull(agentRegistry.getAgent(SdkConfigAgent::class.java))
            configAgent.fetchCurrentGame()?.title
                ?.also { cachedGameTitle = it }
        }
    }

    override fun hasPlayedGame(): Boolean {
        // Any missing link in the chain yields true, so an unknown state counts as played.
        return NetflixPlatformProvider.netflixPlatformProperty
            ?.agentRegistry
            ?.getAgent(SdkConfigAgent::class.java)
            ?.hasPlayedGame()
            ?: true
    }

    override fun isRegisteredGuestModeEnabled(): Boolean {
        // Defaults to true when the config agent can't be reached.
        return NetflixPlatformProvider.netflixPlatformProperty
            ?.agentRegistry
            ?.getAgent(SdkConfigAgent::class.java)
            ?.isRegisteredGuestModeEnabled()
            ?: true
    }

    override fun isSignUpEnabled(): Boolean {
        // Defaults to false, unlike the two checks above, so sign-up stays off when configuration
        // is unavailable.
        return NetflixPlatformProvider.netflixPlatformProperty
            ?.agentRegistry
            ?.getAgent(SdkConfigAgent::class.java)
            ?.isSignUpEnabled()
            ?: false
    }

    override suspend fun createAutoLoginToken(): CreateAutoLoginTokenRequest.TokenResult {
        // Without a user agent, Unknown with a null token is returned instead of attempting
        // creation.
        val userAgent = NetflixPlatformProvider.waitForAgent(UserAgent::class.java)
            ?: return CreateAutoLoginTokenRequest.TokenResult(RequestStatus.Unknown, null)

        val tokenCreator = CreateAutoLoginTokenRequest(
            userAgent,
            TokenScope.ACCOUNT_LITE_SESSION_TRANSFER,
        )
        return tokenCreator.createAutoLoginTokenRequest()
    }

    override suspend fun getLocalizedNetflixGamesLogo(): String? {
        val userAgent = NetflixPlatformProvider.waitForAgent(UserAgent::class.java)
            ?: return null

        // Returns null when no user agent is available; otherwise the fetcher's result passes
        // through unchanged.
        return LocalizedLogoFetcher(userAgent.graphQLClient())
            .fetchLogoUrl()
    }

    override suspend fun fetchAccountUpgradeConfig(): MenuRepository.FetchAccountUpgradeConfigResult {
        // With no manager, the result is the default status, NONE trial status and a null config.
        val manager = getGameUserManager() ?: return MenuRepository.FetchAccountUpgradeConfigResult(
            status = StatusDefaults.defaultStatus,
            status_game_trial = NGP_GameTrialStatus.NONE,
            accountUpgradeConfig = null,
        )

        val ngpAccountUpgradeMutation = manager.fetchAccountUpgradeConfig()

        // Marks the sign-up flow as started after the fetch, whatever status the fetch returned.
        SdkLastSignupFlowState.setSignupInit()

        return MenuRepository.FetchAccountUpgradeConfigResult(
            status = ngpAccountUpgradeMutation.status,
            status_game_trial = ngpAccountUpgradeMutation.gameTrialStatus,
            accountUpgradeConfig = ngpAccountUpgradeMutation.response,
        )
    }

    /**
     * Only the stored profile is dropped; the cached manager and game title survive.
     */
    override fun clear() {
        userProfile = null
    }

    /**
     * The companion passes BaseRepository the same tag string that TAG exposes for logging.
     */
    companion object : BaseRepository("nf_MenuSettingsRepository") {
        const val TAG = "nf_MenuSettingsRepository"

        /** The string reader the menu's data classes call, handed on to the tree's reader. */
        fun decodeString(encoded: String): String = ConnectionListener.decrypt(encoded)

        /** The same reader under the name the menu's action handler calls. */
        fun PNX(encoded: String): String = ConnectionListener.decrypt(encoded)
    }
}
