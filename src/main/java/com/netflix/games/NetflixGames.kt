/*
 * Process-wide entry point that exposes each SDK feature API by delegating to one DependencyGraph
 * built from the application context. The singleton is created lazily by getInstanceInternal.
 * getInstance also calls init, which runs the graph's initialize, on every call.
 * ApplicationHolder.init must have run first, because construction reads its lateinit application.
 */
package com.netflix.games

import android.content.Context
import com.netflix.games.gameconfiguration.GameConfigurationApi
import com.netflix.games.messaging.deeplinks.DeepLinksApi
import com.netflix.games.messaging.notifications.NotificationsApi
import com.netflix.games.performance.crashreporting.CrashReportingApi
import com.netflix.games.performance.telemetry.TelemetryApi
import com.netflix.games.player.access.AccessApi
import com.netflix.games.player.profiles.ProfilesApi
import com.netflix.games.progression.achievements.AchievementsApi
import com.netflix.games.progression.leaderboards.LeaderboardsApi
import com.netflix.games.progression.stats.StatsApi
import com.netflix.games.sharing.SharingApi
import com.netflix.games.social.SocialApi
import com.netflix.games.storage.blobs.BlobStoreApi

class NetflixGames private constructor(context: Context) {
    /**
     * Each API getter below asks this graph on every access, so whether the same object comes back
     * is decided by the graph, not by this class.
     */
    private val dependencyGraph = com.netflix.games.internal.DependencyGraph(context)

    val accessApi: AccessApi
        get() = dependencyGraph.accessApi()

    val achievementApi: AchievementsApi
        get() = dependencyGraph.achievementsApi()

    val blobStoreApi: BlobStoreApi
        get() = dependencyGraph.blobStoreApi()

    val leaderboardsApi: LeaderboardsApi
        get() = dependencyGraph.leaderboardsApi()

    val notificationsApi: NotificationsApi
        get() = dependencyGraph.notificationsApi()

    val deepLinksApi: DeepLinksApi
        get() = dependencyGraph.deepLinksApi()

    val profilesApi: ProfilesApi
        get() = dependencyGraph.profilesApi()

    val crashReportingApi: CrashReportingApi
        get() = dependencyGraph.crashReportingApi()

    val telemetryApi: TelemetryApi
        get() = dependencyGraph.telemetryApi()

    val statsApi: StatsApi
        get() = dependencyGraph.statsApi()

    val socialApi: SocialApi
        get() = dependencyGraph.socialApi()

    val sharingApi: SharingApi
        get() = dependencyGraph.sharingApi()

    val connectivityService: com.netflix.games.connectivity.ConnectivityService
        get() = dependencyGraph.connectivityService()

    fun init() {
        dependencyGraph.initialize()
    }

    val gameConfigurationApi: GameConfigurationApi
        get() = dependencyGraph.gameConfigurationApi()

    companion object {
        // A compile-time constant, so callers inline its value when they are built.
        const val SDK_VERSION = "1.9.0+16.15156639"

        @Volatile
        private var instance: NetflixGames? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): NetflixGames = getInstanceInternal().apply { init() }

        @JvmStatic
        @Synchronized
        internal fun getInstanceInternal(): NetflixGames = instance ?: synchronized(this) {
            instance ?: NetflixGames(ApplicationHolder.application).also { instance = it }
        }
    }
}
