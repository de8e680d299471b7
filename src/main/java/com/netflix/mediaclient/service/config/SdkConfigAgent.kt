/*
 * Declares the config agent's surface: feature and metrics switches, social UI state, trial, QoE,
 * push and player-gate settings, and the suspending calls that refresh and fetch config. Most
 * values are exposed as plain getters. The social flags, enabled state and UI state are also
 * offered as Flows for callers that need to follow updates.
 */
package com.netflix.mediaclient.service.config

import app.graphql.Game
import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.user.ProfileMenuConfig
import com.netflix.mediaclient.service.user.UserAgent.UserState
import com.netflix.nfgsdk.internal.graphql.data.SdkConfigQuery
// The config's own enums, under the names this surface gives them: the post-login path, the social
// experience, the home experience and the guest transfer experience.
import com.netflix.nfgsdk.internal.graphql.data.type.PostLoginNavigation as SocialPath
import com.netflix.nfgsdk.internal.graphql.data.type.StatEventStarted as SocialUiState
import com.netflix.nfgsdk.internal.graphql.data.type.LoggerInitialized as ConfigType
import com.netflix.nfgsdk.internal.graphql.data.type.NGPGuestTransferExperience as TransferType
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus
import com.netflix.nfgsdk.internal.qoe.api.QoeConfig
import kotlinx.coroutines.flow.Flow

/**
 * Defines the public api of the SDK config.
 */
interface SdkConfigAgent : Agent {
    fun isPlayerAttributionEnabled(): Boolean

    fun isCheckNotNullEnabled(): Boolean

    fun isLegacyGamerProfileIdEnabled(): Boolean

    fun isLegacyGamerAccessTokenEnabled(): Boolean

    /**
     * Unlike the neighbouring checks, this one is a property, so implementations supply it as a
     * getter.
     */
    val isMetricsEnabled: Boolean

    /** Whether crash reports may carry attached files (the BACKTRACE_ATTACHMENT entitlement). */
    val isAttachmentEnabled: Boolean

    fun isCompositeMetricsBuilderEnabled(): Boolean

    fun isCompositeMetricsCollectorEnabled(): Boolean

    fun isNetworkPerfTrackingEnabled(): Boolean

    fun isMemoryTrackingEnabled(): Boolean

    fun isSystemMetricsLoggerEnabled(): Boolean

    fun isSystemMetricsLoggerDelegateEnabled(): Boolean

    fun isFpsTrackingEnabled(): Boolean

    fun isUtilitiesEnabled(): Boolean

    fun isCpuTrackingEnabled(): Boolean

    fun path(): SocialPath

    fun isConfigLoaded(): Boolean

    fun isFeatureEnabled(): Boolean

    /** Whether the server entitles this game to its kids form (the KIDS_GAME feature). */
    fun isKidsGame(): Boolean

    fun socialUiState(): SocialUiState

    fun gameTrialStatus(): NGP_GameTrialStatus

    fun configType(): ConfigType

    fun qoeConfig(): QoeConfig

    fun pushRegistration(): PushRegistrationConfig

    /**
     * @return the player gate config
     */
    fun playerGateConfig(): PlayerGateConfig

    fun processorCount(): Int

    fun transferType(): TransferType

    /**
     * Nullable, so callers must handle the case where no user state is available.
     */
    fun getLatestUserState(): UserState?

    /**
     * Returns the latest update and resets the current one.
     */
    fun latestAndReset(): SdkConfigUpdate

    /**
     * Suspends, so callers must invoke it from a coroutine.
     */
    suspend fun refresh(request: ConfigRequest)

    fun metricNames(): Collection<String>

    /**
     * @return the player config, or null if failed
     */
    suspend fun loadConfig(requestContext: Map<String, String>?): String?

    suspend fun fetchSdkConfig(): SdkConfigQuery.Data

    /** The game the SDK runs in (NgpCurrentPlatformGame); null when the server names none or can't be asked. */
    suspend fun fetchCurrentGame(): Game?

    /** The config's number that the social repository caches, or null when the config carries none. */
    suspend fun fetchConfig(): ConfigValue?

    /**
     * Snapshot counterpart of featureFlagsFlow below, for callers that need only the current
     * value.
     */
    fun socialFeatureFlags(): SocialFeatureFlags

    fun featureFlagsFlow(): Flow<SocialFeatureFlags>


    fun enabledFlow(): Flow<Boolean>

    fun socialUiStateFlow(): Flow<SocialUiState>

    fun getGameTrialStatus(): NGP_GameTrialStatus = gameTrialStatus()

    fun getProfileMenuConfig(): ProfileMenuConfig

    fun isSsoDisabled(): Boolean

    fun needToResetNgpInfo(): Boolean

    fun isNgpStoreDisabled(): Boolean

    /** Whether sign-in may go through OAuth2. */
    fun isOAuth2LoginEnabled(): Boolean

    /** Whether this player has played the game before; the menu shows its first-play options otherwise. */
    fun hasPlayedGame(): Boolean

    /** Whether a guest may register and play on as a registered guest. */
    fun isRegisteredGuestModeEnabled(): Boolean

    /** Whether the menu offers sign-up. */
    fun isSignUpEnabled(): Boolean
}

/** A number that the SDK config carries. */
class ConfigValue(val value: Int)
