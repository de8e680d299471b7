/*
 * Creates the SDK for NetflixGames: the platform, as the program creates it
 * (NetflixPlatformProvider.getOrCreateNetflixPlatform with the GameAppContext), and each API
 * implementation through the factory or constructor of its part, from the platform and its agents.
 * Once per process however often NetflixGames.getInstance calls initialize, the SDK's start runs:
 * client logging is pointed at the endpoint setting, then NetflixSdkImpl.start and the headless
 * commands. Each API is created on its first request and the same object is returned afterwards.
 */
package com.netflix.games.internal

import android.content.Context
import com.netflix.cl.Logger
import com.netflix.games.NoOpLogger
import com.netflix.games.api.ApiClient
import com.netflix.games.cl.ClLogger
import com.netflix.games.cl.ClLoggerImpl
import com.netflix.games.config.GameConfig
import com.netflix.games.connectivity.ConnectivityChecker
import com.netflix.games.connectivity.ConnectivityService
import com.netflix.games.core.ServiceLocator
import com.netflix.games.core.TelemetryState
import com.netflix.games.gameconfiguration.GameConfigurationApi
import com.netflix.games.gameconfiguration.GameConfigurationFactory
import com.netflix.games.gating.MetricsChecker
import com.netflix.games.gating.MetricsGate
import com.netflix.games.logging.GamesLogger
import com.netflix.games.messaging.deeplinks.DeepLinksApi
import com.netflix.games.messaging.deeplinks.DeepLinksApiFactory
import com.netflix.games.messaging.notifications.NotificationManagerWrapper
import com.netflix.games.messaging.notifications.NotificationsApi
import com.netflix.games.messaging.notifications.NotificationsFactory
import com.netflix.games.metrics.MetricsService
import com.netflix.games.performance.crashreporting.CrashReporterProvider
import com.netflix.games.performance.crashreporting.CrashReportingApi
import com.netflix.games.performance.crashreporting.CrashReportingFacade
import com.netflix.games.performance.crashreporting.CrashReportingServiceImpl
import com.netflix.games.performance.telemetry.ClEventSender
import com.netflix.games.performance.telemetry.PlayerAttribution
import com.netflix.games.performance.telemetry.TelemetryApi
import com.netflix.games.performance.telemetry.TelemetryClientImpl
import com.netflix.games.player.access.AccessApi
import com.netflix.games.player.access.AccessClientImpl
import com.netflix.games.player.access.AccessController
import com.netflix.games.player.access.AccessServiceImpl
import com.netflix.games.player.access.AccessState
import com.netflix.games.player.profiles.ProfilesApi
import com.netflix.games.player.profiles.create
import com.netflix.games.progression.achievements.AchievementsApi
import com.netflix.games.progression.achievements.AchievementsFactory
import com.netflix.games.progression.leaderboards.LeaderboardsApi
import com.netflix.games.progression.leaderboards.LeaderboardsApiFactory
import com.netflix.games.progression.stats.StatsApi
import com.netflix.games.progression.stats.StatsApiFactory
import com.netflix.games.service.leaderboards.LeaderboardsHttpClient
import com.netflix.games.settings.Settings
import com.netflix.games.sharing.SharingApi
import com.netflix.games.sharing.SharingApiFactory
import com.netflix.games.social.SocialApi
import com.netflix.games.social.SocialApiFactory
import com.netflix.games.social.ui.WebViewConfig
import com.netflix.games.storage.GameStorage
import com.netflix.games.storage.blobs.BlobStoreApi
import com.netflix.games.telemetry.MetricEmitter
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.PlatformServices
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.logging.LoggerSetup
import com.netflix.mediaclient.service.user.ConfigPageGate
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.EventManager
import com.netflix.nfgsdk.internal.GameAppContext
import com.netflix.nfgsdk.internal.NetflixSdkImpl
import com.netflix.nfgsdk.internal.cloudsave.BlobStoreClientImpl
import com.netflix.nfgsdk.internal.cloudsave.metrics.MetricRecorder
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.first

/**
 * Holds one lazily built instance of each public API, plus the platform they share; Kotlin's
 * default lazy is synchronized, so two threads asking for the same API at once still get a single
 * object.
 */
class DependencyGraph(context: Context) {
    /**
     * Keeping only the application context means the graph never holds on to an activity or other
     * short-lived context it was given.
     */
    private val appContext: Context = context.applicationContext
    /**
     * Guards initialize: it flips from false to true once per graph, and only the caller that
     * flips it runs the start sequence.
     */
    private val started = AtomicBoolean(false)

    /**
     * Unlike the platform, this is fetched as soon as the graph is constructed, since several lazy
     * APIs and initialize need it directly.
     */
    private val gameAppContext: GameAppContext = GameAppContext.getInstance(appContext)
    /**
     * Built on the first read, which is either initialize or the first agent lookup made by any
     * API or property below.
     */
    val platform: NetflixPlatform by lazy { NetflixPlatformProvider.getOrCreateNetflixPlatform(gameAppContext) }
    /**
     * This single logger instance is handed to every API built here that takes a GamesLogger.
     */
    private val logger: GamesLogger = NoOpLogger()
    /**
     * Shared by access, notifications and profiles; crash reporting builds its own ClLoggerImpl
     * instead.
     */
    private val clLogger: ClLogger = ClLoggerImpl()
    /**
     * Each metric becomes a debug log line under its own tag.
     */
    private val metricEmitter = MetricEmitter { tag, message -> Log.debug(tag, message) }
    /**
     * A getter, not a cached value: every read looks the agent up in the platform's repository
     * again, creating the platform first if needed.
     */
    private val userAgent: UserAgent get() = agent(UserAgent::class.java)
    private val configAgent: SdkConfigAgent get() = agent(SdkConfigAgent::class.java)
    /**
     * Each getPreferenceStore call builds a new PreferenceStore over the application context.
     */
    private val platformServices = object : PlatformServices {
        override fun getPreferenceStore() = com.netflix.mediaclient.util.PreferenceStore(appContext)
    }

    fun initialize() {
        // A second or concurrent caller returns at once, without waiting for the first caller's
        // start to finish.
        if (started.compareAndSet(false, true)) {
            // The access events' fan-out: it registers itself with the app context that the access service reads it from.
            EventManager(gameAppContext)
            // Runs before NetflixSdkImpl.start, so client logging is set up by the time the SDK
            // starts.
            LoggerSetup.initialize(appContext)
            // Reading platform here creates it if no API has been requested yet.
            NetflixSdkImpl(appContext, platform).start()
            HeadlessCommandsInitializer(appContext, platform).start()
        }
    }

    /**
     * requireNotNull throws IllegalArgumentException when the repository has no such agent, for
     * example "no UserAgent in the platform".
     */
    private fun <T : Agent> agent(type: Class<T>): T = requireNotNull(platform.getAgentRepository().getAgent(type)) { "no ${type.simpleName} in the platform" }

    /**
     * Shared by accessApi and the telemetry checker, so both read the same access check results.
     */
    private val accessService: AccessServiceImpl by lazy {
        AccessServiceImpl(platform, gameAppContext, userAgent, ConfigPageGate(configAgent) { true }, clLogger, metricEmitter)
    }
    private val accessApi: AccessApi by lazy { AccessClientImpl(AccessController(accessService), logger) }
    private val achievementsApi: AchievementsApi by lazy { AchievementsFactory.create(platform, GameConfig(), logger) }
    private val blobStoreApi: BlobStoreApi by lazy { BlobStoreClientImpl(MetricRecorder(), gameAppContext, platform, GameStorage()) }
    /**
     * The leaderboards client receives functions rather than values, so the GraphQL client and
     * profile guid are read from the user agent when the client calls them, not when the API is
     * built.
     */
    private val leaderboardsApi: LeaderboardsApi by lazy {
        LeaderboardsApiFactory.create(LeaderboardsHttpClient({ userAgent.graphQLClient() }, { userAgent.currentProfileGuid }), ApiClient(logger))
    }
    private val notificationsApi: NotificationsApi by lazy {
        // One client instance feeds both the notification metrics and the notifications API.
        val client = NotificationsFactory.createClient(appContext, clLogger, logger)
        NotificationsFactory.createNotifications(
            appContext, logger, NotificationsFactory.createMetrics(client, logger), client,
            NotificationManagerWrapper(appContext, logger), platform,
        )
    }
    private val deepLinksApi: DeepLinksApi by lazy { DeepLinksApiFactory.create(ServiceLocator(logger), userAgent) }
    private val profilesApi: ProfilesApi by lazy { create.createProfilesApi(platform, userAgent, platformServices, configAgent, clLogger, logger) }
    private val crashReportingApi: CrashReportingApi by lazy {
        // Gets a fresh ClLoggerImpl rather than the shared clLogger field.
        CrashReportingFacade(CrashReportingServiceImpl(appContext, CrashReporterProvider.crashReporter(), ClLoggerImpl()))
    }
    // Player attribution waits for the access service's check to decide (access OK opens it), then reads the
    // SDK config's isPlayerAttributionEnabled.
    private val telemetryApi: TelemetryApi by lazy {
        // Each awaitAccess call collects the result flow anew; if the flow completed without
        // leaving NOT_READY, first would throw NoSuchElementException.
        val checker = MetricsChecker {
            // Only PLAYER_ACCESS_OK gives true; any other decided state gives false.
            accessService.observeCheckAccessResult().first { it.state != AccessState.NOT_READY }.state == AccessState.PLAYER_ACCESS_OK
        }
        // The gate is re-checked on each isOpen call and is open while client logging is not
        // disabled; attribution likewise asks the config agent on every call.
        TelemetryClientImpl(MetricsGate { !Logger.isDisabled() }, checker, ClEventSender(), PlayerAttribution { configAgent.isPlayerAttributionEnabled() }, TelemetryState())
    }
    private val statsApi: StatsApi by lazy { StatsApiFactory.create(platformServices, appContext, platform) }
    private val socialApi: SocialApi by lazy {
        // The social feature flags are read once, when the API is built, and are not refreshed
        // afterwards.
        SocialApiFactory.create(appContext, userAgent, gameAppContext.getSdkUi(), configAgent.socialFeatureFlags(), WebViewConfig(), logger)
    }
    private val sharingApi: SharingApi by lazy { SharingApiFactory.create(userAgent, logger) }
    private val connectivityService: ConnectivityService by lazy { ConnectivityChecker(appContext) }
    private val gameConfigurationApi: GameConfigurationApi by lazy {
        // The MetricsService carries only settings, whose lambda asks Logger.isDisabled each time
        // it is called.
        GameConfigurationFactory.create(configAgent, object : MetricsService {
            override val settings = Settings { Logger.isDisabled() }
        }, metricEmitter)
    }

    /**
     * Each accessor builds its API on the first call and returns that same object on every later
     * call.
     */
    fun accessApi(): AccessApi = accessApi
    fun achievementsApi(): AchievementsApi = achievementsApi
    fun blobStoreApi(): BlobStoreApi = blobStoreApi
    fun leaderboardsApi(): LeaderboardsApi = leaderboardsApi
    fun notificationsApi(): NotificationsApi = notificationsApi
    fun deepLinksApi(): DeepLinksApi = deepLinksApi
    fun profilesApi(): ProfilesApi = profilesApi
    fun crashReportingApi(): CrashReportingApi = crashReportingApi
    fun telemetryApi(): TelemetryApi = telemetryApi
    fun statsApi(): StatsApi = statsApi
    fun socialApi(): SocialApi = socialApi
    fun sharingApi(): SharingApi = sharingApi
    fun connectivityService(): ConnectivityService = connectivityService
    fun gameConfigurationApi(): GameConfigurationApi = gameConfigurationApi
}
