/*
 * The SDK config agent. At start it fetches the SDK config (SdkConfigQuery) through the platform's
 * GraphQL client and keeps the reply in memory; every switch of SdkConfigAgent reads that reply, and
 * reads as the config's absent value while there is none. A refresh (start, login, profile change)
 * fetches again. A failed fetch is logged and leaves the last config in place; the agent is ready
 * after its first fetch either way. Each fetch also reads the current platform game
 * (CurrentPlatformGameQuery), whose trial status and played flag the agent keeps. The game's player
 * config (loadConfig) is fetched on each call for the game's context, through the player config
 * cache.
 */
package com.netflix.mediaclient.service.config

import app.graphql.Game
import app.graphql.calls.FetchCall
import app.graphql3.GraphQlRepository
import app.platform.agent.AppHost
import com.netflix.games.social.ui.FeatureFlag
import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.ProfileMenuConfig
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.data.CurrentPlatformGameQuery
import com.netflix.nfgsdk.internal.graphql.data.SdkConfigQuery
import com.netflix.nfgsdk.internal.graphql.data.type.LoggerInitialized
import com.netflix.nfgsdk.internal.graphql.data.type.NGPGuestTransferExperience
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus
import com.netflix.nfgsdk.internal.graphql.data.type.PostLoginNavigation
import com.netflix.nfgsdk.internal.graphql.data.type.SeveredForVppa
import com.netflix.nfgsdk.internal.graphql.data.type.StatEventStarted
import com.netflix.nfgsdk.internal.qoe.api.QoeConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.cancellation.CancellationException

class ConfigAgent(context: PlatformClientContext, dependencies: List<*>) :
    AppHost(context, dependencies), SdkConfigAgent, CoroutineScope {

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    private val config = MutableStateFlow<SdkConfigQuery.NgpSdkConfig?>(null)

    @Volatile
    private var update: SdkConfigQuery.NgpSdkConfig? = null

    private val current: SdkConfigQuery.NgpSdkConfig? get() = config.value

    /** The current platform game as last fetched: its trial status and whether the player has played it. */
    @Volatile
    private var platformGame: CurrentPlatformGameQuery.NgpCurrentPlatformGame? = null

    override fun start() {
        launch {
            refreshConfig(this@ConfigAgent, ConfigFetchSource.Start)
            reportStatus(app.lifecycle.StatusConstants.OK)
        }
    }

    private fun sample(percentage: (SdkConfigQuery.TrackingSample) -> Int): Boolean =
        (current?.trackingSample?.let(percentage) ?: 0) > 0

    private fun isEntitled(namespace: SeveredForVppa): Boolean =
        current?.ngpFeatureEntitlements?.entitlements?.any { it.namespace == namespace && it.enabled == true } == true

    override fun isPlayerAttributionEnabled(): Boolean = current?.isPlayerAttributionEnabled == true

    override fun isCheckNotNullEnabled(): Boolean = current?.isRemoteDebugLoggerEnabled == true

    override fun isLegacyGamerProfileIdEnabled(): Boolean = current?.isLegacyGamerProfileIdSupported == true

    override fun isLegacyGamerAccessTokenEnabled(): Boolean = current?.isLegacyGamerAccessTokenSupported == true

    override val isMetricsEnabled: Boolean
        get() = current?.trackingSample != null

    override val isAttachmentEnabled: Boolean
        get() = isEntitled(SeveredForVppa.BACKTRACE_ATTACHMENT)

    override fun isCompositeMetricsBuilderEnabled(): Boolean = sample { it.navigationLevelTrackingSamplePercentage }

    override fun isCompositeMetricsCollectorEnabled(): Boolean = sample { it.navigationLevelTrackingSamplePercentage }

    override fun isNetworkPerfTrackingEnabled(): Boolean = sample { it.networkPerfTrackingSamplePercentage }

    override fun isMemoryTrackingEnabled(): Boolean = sample { it.memoryTrackingSamplePercentage }

    override fun isSystemMetricsLoggerEnabled(): Boolean = sample { it.batteryTrackingSamplePercentage }

    override fun isSystemMetricsLoggerDelegateEnabled(): Boolean = sample { it.batteryTrackingSamplePercentage }

    override fun isFpsTrackingEnabled(): Boolean = sample { it.fpsPerfTrackingSamplePercentage }

    override fun isUtilitiesEnabled(): Boolean = current?.isRemoteDebugLoggerEnabled == true

    override fun isCpuTrackingEnabled(): Boolean = sample { it.cpuTrackingSamplePercentage }

    override fun path(): PostLoginNavigation = current?.ngpPostLoginNavigation ?: PostLoginNavigation.NONE

    override fun isConfigLoaded(): Boolean = current != null

    /** Guest mode: the GUEST entitlement. */
    override fun isFeatureEnabled(): Boolean = isEntitled(SeveredForVppa.GUEST)

    /** Kids mode: the KIDS_GAME entitlement. */
    override fun isKidsGame(): Boolean = isEntitled(SeveredForVppa.KIDS_GAME)

    override fun socialUiState(): StatEventStarted = current?.ngpSocialExperience ?: StatEventStarted.NONE

    /** The current platform game's signup trial status; NONE while the server has named none. */
    override fun gameTrialStatus(): NGP_GameTrialStatus =
        platformGame?.ngpSignupConfig?.gameTrialStatus ?: NGP_GameTrialStatus.NONE

    override fun configType(): LoggerInitialized = current?.ngpHomeExperience ?: LoggerInitialized.UNKNOWN__

    override fun qoeConfig(): QoeConfig {
        val sample = current?.trackingSample
        return QoeConfig(
            sample?.cpuTrackingSamplePercentage ?: 0,
            sample?.navigationLevelTrackingSamplePercentage ?: 0,
            sample?.batteryTrackingSamplePercentage ?: 0,
            sample?.fpsPerfTrackingSamplePercentage ?: 0,
            sample?.memoryTrackingSamplePercentage ?: 0,
            sample?.networkPerfTrackingSamplePercentage ?: 0,
        )
    }

    override fun pushRegistration(): PushRegistrationConfig = PushRegistrationConfig(current != null)

    override fun playerGateConfig(): PlayerGateConfig {
        val gate = current?.ngpPlayerAgeGateConfig
        return PlayerGateConfig(
            gate?.gateLocations.orEmpty().mapNotNull { PlayerGateLocation.fromCached(it) },
            gate?.maximumGateFailures ?: 0,
            PlayerAgeGate(gate?.playerAgeGate),
        )
    }

    override fun processorCount(): Int = Runtime.getRuntime().availableProcessors()

    override fun transferType(): NGPGuestTransferExperience =
        current?.ngpGuestTransferExperience ?: NGPGuestTransferExperience.UNKNOWN__

    override fun getLatestUserState(): UserAgent.UserState? =
        getServiceProvider()?.getAgent(UserAgent::class.java)?.userState

    @Synchronized
    override fun latestAndReset(): SdkConfigUpdate = SdkConfigUpdate(update).also { update = null }

    override suspend fun refresh(request: ConfigRequest) {
        refreshConfig(this, request)
    }

    override fun metricNames(): Collection<String> {
        val sample = current?.trackingSample ?: return emptyList()
        return listOf(
            "navigation" to sample.navigationLevelTrackingSamplePercentage,
            "cpu" to sample.cpuTrackingSamplePercentage,
            "battery" to sample.batteryTrackingSamplePercentage,
            "memory" to sample.memoryTrackingSamplePercentage,
            "fps" to sample.fpsPerfTrackingSamplePercentage,
            "network" to sample.networkPerfTrackingSamplePercentage,
        ).filter { it.second > 0 }.map { it.first }
    }

    /**
     * The game's player config for [requestContext] (NgpInGameConfig through the platform's GraphQL
     * client), as JSON text; the player config cache keeps the last one per profile with its context,
     * and answers from there for that context when there is no network or the call fails. Null when
     * neither has it.
     */
    override suspend fun loadConfig(requestContext: Map<String, String>?): String? =
        PlayerConfigCache(application, graphQLClient)
            .getConfig(getServiceProvider()?.getAgent(UserAgent::class.java)?.currentProfileGuid, requestContext)

    override suspend fun fetchSdkConfig(): SdkConfigQuery.Data = graphQLClient.query(SdkConfigQuery()).dataAssertNoErrors

    override suspend fun fetchCurrentGame(): Game? =
        runCatching { FetchCall(graphQLRepository as GraphQlRepository).fetch()?.game }
            .onFailure { if (it is CancellationException) throw it }
            .onFailure { Log.e(TAG, it, "Failed to fetch the current game") }
            .getOrNull()

    /** The fetched config carries no number for the social screens. */
    override suspend fun fetchConfig(): ConfigValue? = null

    override fun socialFeatureFlags(): SocialFeatureFlags = flagsOf(current)

    override fun featureFlagsFlow(): Flow<SocialFeatureFlags> = config.map { flagsOf(it) }

    override fun enabledFlow(): Flow<Boolean> = config.map { isEntitled(SeveredForVppa.GUEST) }

    override fun socialUiStateFlow(): Flow<StatEventStarted> = config.map { it?.ngpSocialExperience ?: StatEventStarted.NONE }

    override fun getProfileMenuConfig(): ProfileMenuConfig = ProfileMenuConfig(
        current?.ngpPostLoginNavigation == PostLoginNavigation.PROFILE_GATE,
        current?.ngpHomeExperience == LoggerInitialized.OFFLINE_MENU,
    )

    override fun isSsoDisabled(): Boolean = current?.featureFlags?.isSsoDisabled == true

    /** The config asks to drop the shared sign-in info when it turns shared logout off. */
    override fun needToResetNgpInfo(): Boolean = current?.featureFlags?.isSharedLogoutDisabled == true

    /** The shared store's device id token is left alone when the config disables it. */
    override fun isNgpStoreDisabled(): Boolean = current?.featureFlags?.isDeviceIdTokenDisabled == true

    /** OAuth2 sign-in: the OAUTH_LOGIN entitlement. */
    override fun isOAuth2LoginEnabled(): Boolean = isEntitled(SeveredForVppa.OAUTH_LOGIN)

    /** Whether the player has played the current platform game; unknown counts as played, as the menu has it. */
    override fun hasPlayedGame(): Boolean = platformGame?.game?.hasBeenPlayed ?: true

    /** Registered guests are guests: the GUEST entitlement. */
    override fun isRegisteredGuestModeEnabled(): Boolean = isEntitled(SeveredForVppa.GUEST)

    /** The SDK config carries no sign-up switch; sign-up stays off, as the menu has it when no config is there. */
    override fun isSignUpEnabled(): Boolean = false

    override fun getAgentName(): String = AGENT_NAME

    companion object {
        private const val TAG = "nf_config_agent"
        const val AGENT_NAME = "ConfigAgent"

        private fun flagsOf(config: SdkConfigQuery.NgpSdkConfig?): SocialFeatureFlags {
            val social = config?.ngpSocialFeatureFlags ?: return SocialFeatureFlags()
            return SocialFeatureFlags(
                FeatureFlag(social.blocking.enabled),
                FeatureFlag(social.friends.enabled),
                FeatureFlag(social.reporting.enabled),
                FeatureFlag(social.settings.enabled),
            )
        }

        /** One fetch for [source]; a failure is logged and keeps the config (and game) the agent has. */
        suspend fun refreshConfig(owner: ConfigAgent, source: ConfigFetchSource) {
            Log.d(TAG, "Starting to fetch SDK Config source: ${source.label()}")
            try {
                owner.platformGame = owner.graphQLClient.query(CurrentPlatformGameQuery()).dataAssertNoErrors.ngpCurrentPlatformGame
            } catch (e: Exception) {
                Log.e(TAG, e, "Failed to fetch the current platform game")
            }
            try {
                val fetched = owner.fetchSdkConfig().ngpSdkConfig
                synchronized(owner) { owner.update = fetched }
                owner.config.value = fetched
            } catch (e: Exception) {
                Log.e(TAG, e, "Failed to fetch SDK Config")
            }
        }
    }
}
