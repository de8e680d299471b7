/*
 * Creates the SDK for NetflixGames: each API implementation through the factory or constructor of its
 * part, from the application context, and, once per process however often NetflixGames.getInstance
 * calls initialize, the SDK's start: client logging is pointed at the endpoint setting. Each API is
 * created on its first request and the same object is returned afterwards. An API whose part does
 * not compile yet throws (README: files left out). The platform's start (NetflixSdkImpl,
 * HeadlessCommandsInitializer) is not run yet: it joins initialize once the platform can be created.
 */
package com.netflix.games.internal

import android.content.Context
import com.netflix.cl.Logger
import com.netflix.games.cl.ClLoggerImpl
import com.netflix.games.connectivity.ConnectivityChecker
import com.netflix.games.connectivity.ConnectivityService
import com.netflix.games.core.TelemetryState
import com.netflix.games.gameconfiguration.GameConfigurationApi
import com.netflix.games.gating.MetricsChecker
import com.netflix.games.gating.MetricsGate
import com.netflix.games.messaging.deeplinks.DeepLinksApi
import com.netflix.games.messaging.notifications.NotificationsApi
import com.netflix.games.performance.crashreporting.CrashReporterProvider
import com.netflix.games.performance.crashreporting.CrashReportingApi
import com.netflix.games.performance.crashreporting.CrashReportingFacade
import com.netflix.games.performance.crashreporting.CrashReportingServiceImpl
import com.netflix.games.performance.telemetry.ClEventSender
import com.netflix.games.performance.telemetry.PlayerAttribution
import com.netflix.games.performance.telemetry.TelemetryApi
import com.netflix.games.performance.telemetry.TelemetryClientImpl
import com.netflix.games.player.access.AccessApi
import com.netflix.games.player.profiles.ProfilesApi
import com.netflix.games.progression.achievements.AchievementsApi
import com.netflix.games.progression.leaderboards.LeaderboardsApi
import com.netflix.games.progression.stats.StatsApi
import com.netflix.games.sharing.SharingApi
import com.netflix.games.social.SocialApi
import com.netflix.games.storage.blobs.BlobStoreApi
import com.netflix.mediaclient.service.logging.client.ClientLoggingSender
import endpoint.ServiceEndpoint
import preferences.PreferenceStore
import java.util.concurrent.atomic.AtomicBoolean

class DependencyGraph(context: Context) {
    private val appContext: Context = context.applicationContext
    private val started = AtomicBoolean(false)

    fun initialize() {
        if (started.compareAndSet(false, true)) {
            PreferenceStore(appContext).getString(ServiceEndpoint.KEY_ENDPOINT_URL)?.let { ClientLoggingSender.install(it) }
        }
    }

    private val accessApi: AccessApi by lazy { notInBuild("access") }
    private val achievementsApi: AchievementsApi by lazy { notInBuild("progression") }
    private val blobStoreApi: BlobStoreApi by lazy { notInBuild("storage") }
    private val leaderboardsApi: LeaderboardsApi by lazy { notInBuild("progression") }
    private val notificationsApi: NotificationsApi by lazy { notInBuild("messaging") }
    private val deepLinksApi: DeepLinksApi by lazy { notInBuild("messaging") }
    private val profilesApi: ProfilesApi by lazy { notInBuild("access") }
    private val crashReportingApi: CrashReportingApi by lazy {
        CrashReportingFacade(CrashReportingServiceImpl(appContext, CrashReporterProvider.crashReporter(), ClLoggerImpl()))
    }
    // Events wait for the player's access, which the access part answers once it joins: until then none is sent.
    private val telemetryApi: TelemetryApi by lazy {
        TelemetryClientImpl(MetricsGate { !Logger.isDisabled() }, MetricsChecker { false }, ClEventSender(), PlayerAttribution { null }, TelemetryState())
    }
    private val statsApi: StatsApi by lazy { notInBuild("progression") }
    private val socialApi: SocialApi by lazy { notInBuild("social") }
    private val sharingApi: SharingApi by lazy { notInBuild("messaging") }
    private val connectivityService: ConnectivityService by lazy { ConnectivityChecker(appContext) }
    private val gameConfigurationApi: GameConfigurationApi by lazy { notInBuild("telemetry") }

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

    /** An API whose part does not compile yet (README: files left out). */
    private fun notInBuild(part: String): Nothing =
        throw UnsupportedOperationException("the $part part is not in the build yet")
}
