/*
 * Sets up game features once the user, SDK config and identity agents are found: it decides
 * whether social features are on, hands the user to the achievement, discovery and identity
 * managers, and logs the social UI state. doInit runs initGameFeatures on the IO dispatcher.
 * That method fetches the three agents at the same time, calls setSocialFeatureEnabled to load the
 * UI experience, feature flags and menu state, and then starts one job per manager plus flow
 * observers that keep those fields current. The init coroutine and the observers share
 * socialEnabled, uiExperience, socialFeatureFlags and socialMenuState, and local override strings
 * take precedence over remote config. SDK notifications start only after the first jobs have all
 * finished.
 */
package com.netflix.mediaclient.service

import com.netflix.games.cl.ClLogger
import com.netflix.games.discovery.uiInfra.api.DiscoveryUiAgent
import com.netflix.games.discovery.uiInfra.impl.DiscoveryUiAgentImpl
import com.netflix.games.progression.achievements.AchievementsManager
import com.netflix.games.social.ui.FeatureToggle
import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.games.social.ui.SocialMenuState
import com.netflix.games.social.ui.SocialUiMode
import com.netflix.games.social.ui.UiExperience
import com.netflix.games.social.ui.SocialRepository
import com.netflix.games.social.ui.b.SocialRepositoryImpl
import com.netflix.games.social.ui.common.SocialUiConfig
import com.netflix.games.social.ui.logging.SocialUiLogger
import com.netflix.games.store.ContextStore
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.data.type.StatEventStarted
import com.netflix.nfgsdk.internal.playeridentity.AutoHandleAgent
import com.netflix.nfgsdk.internal.playeridentity.AutoHandleAgentImpl
import com.netflix.nfgsdk.internal.sdknotification.SdkNotificationConfig
import com.netflix.nfgsdk.internal.sdknotification.agent.SdkNotificationAgent
import com.netflix.nfgsdk.internal.session.SessionInfo
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take

class GameFeaturesAgent(
    clientContext: PlatformClientContext,
    gamesApiEndpoints: List<String>,
    clientLogger: ClLogger
) : CompositeAgent(clientContext, gamesApiEndpoints, clientLogger), UiAgentAdapter<DiscoveryUiAgent> {

    companion object {
        private const val TAG = "nf_gameFeaturesAgent"
    }

    /**
     * Property initializers run in declaration order, so this must stay above the two managers
     * that receive it, or they would be given an uninitialized value.
     */
    private val store = ContextStore(clientContext.getAppContext())

    val achievementsManager: AchievementsManager = AchievementsManager(clientContext.getAppContext(), store)
    val socialUiLogger: SocialUiLogger = SocialUiLogger(clientContext.getAppContext(), store)
    val discoveryUiManager: DiscoveryUiAgentImpl = DiscoveryUiAgentImpl()
    internal val playerIdentityManager: AutoHandleAgentImpl = AutoHandleAgentImpl(clientContext.getAppContext())

    /** The achievement store and server list that the headless achievement commands work on. */
    fun createAchievementComponents(): AchievementComponents = AchievementComponents(achievementsManager)

    /** The discovery UI agent, as DiscoveryRepoFactory reaches it through the agent registry. */
    override fun uiAgent(): DiscoveryUiAgent = discoveryUiManager

    /** The player identity manager as the sign-in code reaches it: the auto handle flows. */
    fun getAutoHandleAgent(): AutoHandleAgent = playerIdentityManager

    /** The source the achievement screens and notifications read: the achievements manager's store. */
    fun achievementsSource(): com.netflix.games.progression.achievements.uiInfra.api.AchievementUiAgent = achievementsManager

    private val socialRepository by lazy {
        SocialRepositoryImpl(appContext) { collector.getAgent(UserAgent::class.java) }
    }

    /** The social repository, as SocialRepoFactory reaches it through the agent registry. */
    fun getSocialRepository(): SocialRepository = socialRepository

    /**
     * Built only on first access, and that happens only inside initGameFeatures when
     * SdkNotificationConfig.isEnabled() is true.
     */
    private val sdkNotificationManager: SdkNotificationAgent by lazy {
        createSdkNotificationManager(clientContext)
    }

    private val agentTag = "GameFeaturesAgent"

    /**
     * Starts false and is written by both the init coroutine and the flow observers, which is why
     * it is atomic.
     */
    private val socialEnabled = AtomicBoolean(false)
    private var uiExperience = UiExperience.NONE
    private var socialFeatureFlags = SocialFeatureFlags()
    private var socialMenuState = SocialMenuState()

    /** The social settings loaded so far, as SocialUtil reads them. */
    val socialUiConfig: SocialUiConfig
        get() = SocialUiConfig(socialEnabled.get(), uiExperience, socialFeatureFlags)

    /** The same settings as AchievementUtil reads them: isEnabled tells whether game features are on. */
    val featureFlags: SocialUiConfig
        get() = socialUiConfig

    private fun createSdkNotificationManager(clientContext: PlatformClientContext): SdkNotificationAgent =
        SdkNotificationAgent(clientContext.getAppContext())

    override fun getAgentName(): String = agentTag

    /**
     * Any exception from init is logged and dropped, and initCompleted is still called with
     * DEFAULT, so completion is reported whether or not features came up.
     */
    override fun doInit() {
        launch(Dispatchers.IO) {
            try {
                Log.debug(TAG, "Init game features")
                initGameFeatures()
            } catch (e: Exception) {
                Log.error(TAG, e, "Game features init failed")
            }
            initCompleted(CommonStatus.DEFAULT)
        }
    }

    private suspend fun initGameFeatures() = coroutineScope {
        val userFetch = async {
            // requireNotNull throws if an agent is not registered; the exception cancels the
            // sibling fetches and is caught in initialize.
            requireNotNull(collector.getAgent(UserAgent::class.java))
        }
        val configFetch = async {
            requireNotNull(collector.getAgent(SdkConfigAgent::class.java))
        }
        val identityFetch = async {
            requireNotNull(collector.getAgent(SessionInfo::class.java))
        }

        val userAgent = userFetch.await()
        val identityAgent = identityFetch.await()
        val sdkConfig = configFetch.await()

        // Must run before the snapshot below and before logState, because it fills uiExperience,
        // socialFeatureFlags and socialMenuState, which logState reads.
        setSocialFeatureEnabled(sdkConfig)
        val initialEnabled = socialEnabled.get()

        // Made mutable so the notification job can be appended later; that job is added after
        // awaitAll, but coroutineScope still waits for it before returning.
        val initJobs = buildList<Deferred<Any?>> {
            add(async { achievementsManager.setUserAgent(userAgent) })
            add(async { discoveryUiManager.bind(userAgent) })
            add(async { playerIdentityManager.initialize(userAgent, identityAgent) })
            add(async {
                socialUiLogger.logState(
                    "init",
                    userAgent,
                    initialEnabled,
                    uiExperience,
                    sdkConfig,
                    socialFeatureFlags,
                    socialMenuState
                )
            })
        }.toMutableList()

        if (!initialEnabled) {
            // Log the social state again once social features become enabled
            launchSocialEnabledObserver(sdkConfig) {
                socialUiLogger.logState(
                    "Social-enabled (deferred)",
                    userAgent,
                    socialEnabled.get(),
                    uiExperience,
                    sdkConfig,
                    socialFeatureFlags,
                    socialMenuState
                )
            }
        }

        launchSocialFeatureFlagsObserver(sdkConfig)
        launchWebviewUiObserver(sdkConfig)

        // Wait for the initial jobs before setting up SDK notifications
        initJobs.awaitAll()

        if (SdkNotificationConfig.isEnabled()) {
            // The enabled value passed here is read when start runs, so it can already reflect a
            // change made by an observer.
            initJobs.add(async {
                sdkNotificationManager.register(
                    userAgent,
                    clientContext.getSdkUi().getGamesMenuButtonInfoProvider(),
                    socialEnabled.get()
                )
            })
            // A second, independent collection of the enabled flow, so that the notification
            // manager is told when social turns on.
            if (!initialEnabled) {
                launchSocialEnabledObserver(sdkConfig) {
                    sdkNotificationManager.refresh("Social-enabled (deferred)", socialEnabled.get())
                }
            }
        }
    }

    /**
     * Only true emissions pass, and each one recomputes the state through setSocialFeatureEnabled,
     * which can still return false. For example, if enable_menu_2 is "false", the result is false,
     * nothing fires, and the next true emission is tried again. take(1) stops collection after the
     * first success.
     */
    private fun launchSocialEnabledObserver(
        sdkConfig: SdkConfigAgent,
        onEnabled: () -> Unit
    ) {
        launch {
            sdkConfig.enabledFlow()
                .filter { it }
                .map { setSocialFeatureEnabled(sdkConfig) }
                .filter { it }
                .take(1)
                .collect { onEnabled() }
        }
    }

    private fun launchSocialFeatureFlagsObserver(sdkConfig: SdkConfigAgent) {
        launch {
            // The logger receives the merged flags stored in the field, not the raw emission.
            sdkConfig.featureFlagsFlow().collect { flags ->
                updateSocialFeatureFlags(flags)
                socialUiLogger.onFeatureFlagsChanged(socialFeatureFlags)
            }
        }
    }

    private fun launchWebviewUiObserver(sdkConfig: SdkConfigAgent) {
        launch {
            sdkConfig.socialUiStateFlow().collect { ui ->
                updateWebviewUiExperience(uiExperienceOf(ui))
                socialUiLogger.onUiExperienceChanged(uiExperience)
            }
        }
    }

    /**
     * The parameter holds the remote flags. An override can only force a feature on: toBoolean
     * gives true only for "true" in any case, so "TRUE" yields FeatureToggle(true), while "false"
     * or "yes" falls back to the remote toggle.
     */
    private fun updateSocialFeatureFlags(remoteFlags: SocialFeatureFlags) {
        val blocking = PreferenceUtils.getString(appContext, "enable_social_feature_blocking", null)
        val friends = PreferenceUtils.getString(appContext, "enable_social_feature_friends", null)
        val reporting = PreferenceUtils.getString(appContext, "enable_social_feature_reporting", null)
        val settings = PreferenceUtils.getString(appContext, "enable_social_feature_settings", null)

        // A local override set to "true" turns the feature on; otherwise the remote flag applies
        socialFeatureFlags = SocialFeatureFlags(
            if (blocking != null && blocking.toBoolean()) FeatureToggle(true) else remoteFlags.blocking,
            if (friends != null && friends.toBoolean()) FeatureToggle(true) else remoteFlags.friends,
            if (reporting != null && reporting.toBoolean()) FeatureToggle(true) else remoteFlags.reporting,
            if (settings != null && settings.toBoolean()) FeatureToggle(true) else remoteFlags.settings
        )
    }

    /**
     * As with the flags, the override can only force WEBVIEW; any other value leaves the remote
     * experience in place.
     */
    private fun updateWebviewUiExperience(remoteExperience: UiExperience) {
        val enabledString = PreferenceUtils.getString(appContext, "enable_webview_ui_experience", null)
        uiExperience = if (enabledString != null && enabledString.toBoolean()) {
            UiExperience.WEBVIEW
        } else {
            remoteExperience
        }
    }

    /**
     * Returns the resulting enabled state and, as a side effect, refreshes the UI experience,
     * flags and menu state from the current config.
     */
    private fun setSocialFeatureEnabled(sdkConfig: SdkConfigAgent): Boolean {
        Log.debug(TAG, "setSocialFeatureEnabled: init: ${socialEnabled.get()}")
        updateWebviewUiExperience(uiExperienceOf(sdkConfig.socialUiState()))
        updateSocialFeatureFlags(sdkConfig.socialFeatureFlags())
        socialMenuState = SocialMenuState(sdkConfig.getProfileMenuConfig().isMenuEnabled())
        val menuEnabled = PreferenceUtils.getString(appContext, "enable_menu_2", null)
        Log.debug(TAG, "setSocialFeatureEnabled: $menuEnabled")

        // When the override is present, it wins in both directions: "true" gives true, and
        // anything else gives false, even if the state was already true.
        return if (menuEnabled != null) {
            socialEnabled.set(menuEnabled.toBoolean())
            socialEnabled.get()
        } else {
            Log.debug(TAG, "setSocialFeatureEnabled: ${socialEnabled.get()}")
            // Without an override the state is sticky: once true it stays true, and config is
            // asked only while the state is false.
            if (!socialEnabled.get()) {
                socialEnabled.set(sdkConfig.isFeatureEnabled())
            }
            Log.debug(TAG, "setSocialFeatureEnabled done: $socialEnabled ")
            socialEnabled.get()
        }
    }

    /** The config's social experience as the social UI names it; one it does not know shows none. */
    private fun uiExperienceOf(state: StatEventStarted): UiExperience =
        SocialUiMode.entries.firstOrNull { it.name == state.name } ?: UiExperience.NONE
}
