/*
 * Keeps the signed-in profile's achievements in step with the server and drives the achievements
 * UI from them. Each query builds a new AchievementsRepository or ProfileAchievementsProvider over
 * one shared AchievementDb, AchievementUiState and AchievementsSource, and reads the current
 * profile from the user agent that doInit stores. doInit must run first: until then userAgent is
 * null, so every query is built with a null agent or profile id. Once a refresh finds stored
 * achievements, the class starts in-app notifications, listens for login and profile changes, and
 * re-runs the refresh when the network comes back.
 */
package com.netflix.games.progression.achievements

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import com.netflix.games.NetflixGames
import com.netflix.games.config.AppConfig
import com.netflix.games.internal.TimeProvider
import com.netflix.games.progression.achievements.db.AchievementDb
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.domain.AchievementEventSender
import com.netflix.games.progression.achievements.domain.AchievementsRepository
import com.netflix.games.progression.achievements.domain.ProfileAchievementsProvider
import com.netflix.games.progression.achievements.source.AchievementsSource
import com.netflix.games.progression.achievements.state.AchievementUiState
import com.netflix.games.progression.achievements.state.AchievementUiStateImpl
import com.netflix.games.progression.achievements.uiInfra.api.AchievementFilter
import com.netflix.games.progression.achievements.uiInfra.api.AchievementUiAgent
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementsPresence
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.ActivityTracker
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import com.netflix.mediaclient.service.user.UserStatusListenerAdapter
import com.netflix.nfgsdk.internal.sdknotification.SdkNotifications
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * The class is its own CoroutineScope, so every launch below runs on Dispatchers.IO under the
 * given coroutine name.
 */
class AchievementUiAgentImpl(private val appContext: Context,
                             private val config: AppConfig,
                             private val achievementsSource: AchievementsSource = AchievementsSource(),
                             override val coroutineContext: CoroutineContext = Dispatchers.IO + CoroutineName("AchievementUiAgentImpl")
) : AchievementUiAgent, CoroutineScope {

    /**
     * The query methods read this on every call, so each one sees the agent that is current at
     * that moment rather than one captured earlier.
     */
    private var userAgent: UserAgent? = null
    val achievementDb = AchievementDb(appContext)
    val uiState: AchievementUiState = AchievementUiStateImpl(achievementsSource)
    /**
     * Starts at construction time and is reset when the network callback is registered.
     * onAvailable compares it with refreshIntervalMs.
     */
    private var lastSyncTime = TimeProvider.now()
    /**
     * Set to 20,000 ms. A network return triggers a refresh only if more time than this has passed
     * since the last sync, unless achievementsPresence reports that a refresh is needed.
     */
    private val refreshIntervalMs = 20 * 1000 // 20 seconds

    /**
     * Holds whether achievements exist. It is read through areAchievementsPresent, needsRefresh
     * and canRefresh to decide whether refreshes run.
     */
    private val achievementsPresence = AchievementsPresence()

    /**
     * Passes the given achievement ids, together with the request query parameter, to a repository
     * built with the shared database, UI state and source.
     */
    override suspend fun syncAchievements(achievements: List<String>) {
        AchievementsRepository(
            userAgent = userAgent,
            achievementDb = achievementDb,
            uiState = uiState,
            achievementsSource = achievementsSource,
            appConfig = config
        ).updateAchievements(
            achievements,
            AchievementsRequest.queryParam()
        )
    }

    override fun observeAchievements(): Flow<List<AchievementEntry>> {
        return AchievementsRepository(
            userAgent = userAgent,
            achievementDb = achievementDb,
            uiState = uiState,
            achievementsSource = achievementsSource,
            appConfig = config
        ).observeAchievements()
    }

    override suspend fun getAchievements(): List<AchievementEntry>? {
        return AchievementsRepository(
            userAgent = userAgent,
            achievementDb = achievementDb,
            uiState = uiState,
            achievementsSource = achievementsSource,
            appConfig = config
        ).getAchievements()
    }

    /**
     * The profile id is null when doInit has not run yet or when the agent has no current profile.
     */
    override fun observeFilteredAchievements(filter: AchievementFilter): Flow<List<AchievementEntry>> {
        return ProfileAchievementsProvider(
            achievementDb = achievementDb,
            uiState = uiState,
            profileId = userAgent?.currentProfileGuid,
            appConfig = config
        ).observeAchievements(filter = filter)
    }

    override fun observeAchievementCount(): Flow<AchievementCount> {
        return ProfileAchievementsProvider(
            achievementDb = achievementDb,
            uiState = uiState,
            profileId = userAgent?.currentProfileGuid,
            appConfig = config
        ).observeCount()
    }

    /**
     * Each of these is set once its listener is registered. registerForUserStateChanges and the
     * network setup check for null so that they never register a listener twice.
     */
    private var userStatusListener: UserStatusListener? = null
    private var networkCallback: ConnectivityManager.NetworkCallback? = null
    private var activityListener: ActivityTracker.ActivityListener? = null

    /**
     * The refresh is launched and not awaited, so the log at the end reports presence as it was
     * before that refresh finishes. A logged-out user, or one without a profile, gets only the
     * login listener.
     */
    fun doInit(userAgent: UserAgent) {
        this.userAgent = userAgent
        uiState.setUserState(userAgent.getUserState())

        if (userAgent.isUserLoggedIn && userAgent.currentProfileGuid != null) {
            launch {
                refreshAndCheckToEnable(userAgent)
            }
        } else {
            registerForUserStateChanges(userAgent)
        }

        Log.d(TAG, "doInit done, areAchievementsPresent: ${achievementsPresence.areAchievementsPresent()}")
    }

    /**
     * Set before the notification, listener and network setup, and reset only when no activity
     * tracker is available. Because of this, that setup runs on refreshes that find achievements
     * until a tracker is found, and every later refresh returns before reaching it.
     */
    private var notificationsStarted = false

    /**
     * Marks achievements as cached if some were already stored, sends pending events, then reads
     * the database again. It records presence from that second read and stops there if nothing is
     * stored.
     */
    private suspend fun refreshAndCheckToEnable(userAgent: UserAgent) {
        val prevAchievementsPresent = achievementDb.hasAchievements()
        if (prevAchievementsPresent) {
            achievementsPresence.markCached()
        }

        Log.d(TAG, "refreshAndCheckToEnable: trySendEventsInBackground" +
                "  profile: ${userAgent.currentProfileGuid} ")
        AchievementEventSender.trySendEventsInBackground(
            profileId = userAgent.currentProfileGuid,
            achievementDb = achievementDb,
            uiState = uiState,
            achievementsDataSource = achievementsSource,
            queryParam = AchievementsRequest.queryParam(),
            appConfig = config
        )
        // The database is read again because the send step was given the database to work with.
        // Presence therefore reflects the state after sending.
        val achievementsPresent = achievementDb.hasAchievements()
        achievementsPresence.setPresent(achievementsPresent)
        // Returning here leaves notifications, the user listener and the network callback
        // unregistered. A later refresh that finds achievements will set them up.
        if (!achievementsPresent) {
            return
        }
        if (notificationsStarted) {
            return // already started
        }

        notificationsStarted = true
        // With no current activity, notifications wait for the next activity through a listener.
        // Otherwise they start at once. If no activity tracker is available, nothing starts and
        // notificationsStarted is reset so a later refresh tries again.
        if (!SdkNotifications.isActive()) {
            val activityTracker = NetflixPlatformProvider.netflixPlatformProperty?.getPlatformServices()?.getActivityTracker()
            if (activityTracker == null) {
                notificationsStarted = false
            }
            activityTracker?.let { activityManager ->
                Log.d(TAG, "setupUiNotificationService: activity: ${activityManager.getCurrentActivity()}")
                if (activityManager.getCurrentActivity() == null) {
                    Log.d(TAG, "setupNotificationWithActivityListener")
                    val activityListener = ActivityTracker.ActivityListener { activity: Activity ->
                        startNotificationsFromActivity(activity)
                    }
                    this.activityListener = activityListener
                    activityManager.addActivityListener(activityListener)
                } else {
                    this.userAgent?.getClientContext()?.getSdkUiApi()?.startAchievementNotifications()
                }
            }
        }

        registerForUserStateChanges(userAgent)

        NetflixGames.instance.achievementApi
        // The callback is registered only once, and it keeps the userAgent that was passed to this
        // first call.
        if (networkCallback == null) {
            Log.d(TAG, "setupNetworkListener loggedIn: ${userAgent.isUserLoggedIn}, areAchievementsPresent: ${achievementsPresence.areAchievementsPresent()}")
            lastSyncTime = TimeProvider.now()
            networkCallback = object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    Log.d(TAG, "network onAvailable")
                    val now = TimeProvider.now()
                    val timeSinceLastSync = now - lastSyncTime

                    // Example: the last sync was at t=0. If the network returns at t=15,000, that
                    // is not more than 20,000, so the refresh runs only if needsRefresh is true.
                    // At t=25,000 it runs. lastSyncTime is updated when the refresh is launched,
                    // not when it finishes.
                    if (userAgent.currentProfileGuid != null &&
                        (achievementsPresence.needsRefresh() || timeSinceLastSync > refreshIntervalMs)) {
                        launch {
                            Log.d(TAG, "onAvailable: $timeSinceLastSync, sendEventsInBackground")
                            refreshAndCheckToEnable(userAgent)
                        }
                        lastSyncTime = now
                    }
                }
            }.also { callback ->
                val networkRequest = NetworkRequest.Builder()
                    .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                    .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                    .build()
                // The !! throws if the ConnectivityManager system service is unavailable.
                val connectivityManager = appContext.getSystemService(ConnectivityManager::class.java)!!
                connectivityManager.registerNetworkCallback(networkRequest, callback)
            }
        }

        Log.d(TAG, "toEnable done, areAchievementsPresent: ${achievementsPresence.areAchievementsPresent()}")
    }

    /**
     * Deletes the stats of profiles that are stored locally but missing from the account's profile
     * list. Example: local profiles {A, B} and account profiles {A, C} delete only B's stats. A
     * null profile list returns before anything is deleted.
     */
    private suspend fun cleanupAchievementsFromOldAccount(userAgent: UserAgent) {
        Log.d(TAG, "cleanupAchievementsFromOldAccount")
        val availableProfiles = userAgent.allProfiles ?: return
        val availableProfileIds = availableProfiles.map { it.profileGuid }.toSet()

        val localProfiles = achievementDb.getProfileIds()

        val itemsToDelete = mutableListOf<String>()
        for (profileId in localProfiles) {
            if (profileId !in availableProfileIds) {
                val profileStats = achievementDb.getStatsForProfile(profileId)
                Log.d(TAG, "Deleting ${profileStats.size} stat entries for profile $profileId")
                itemsToDelete.addAll(profileStats)
            }
        }

        if (itemsToDelete.isEmpty()) {
            Log.d(TAG, "cleanupAchievementsFromOldAccount: nothing to delete")
            return
        }

        achievementDb.deleteStats(itemsToDelete)
        Log.d(TAG, "cleanupAchievementsFromOldAccount: deleted ${itemsToDelete.size} stats")
    }

    /**
     * Adds at most one listener. Later calls only log, so the userAgent captured by the first
     * listener stays in use.
     */
    private fun registerForUserStateChanges(userAgent: UserAgent) {
        if (userStatusListener == null) {
            Log.d(TAG, "registerForUserStateChanges loggedIn?:${userAgent.isUserLoggedIn}")
            val listener = object : UserStatusListenerAdapter() {
                override fun onLogin() {
                    Log.d(TAG, "onLogin - initAfterProfileSelection userStatusListener")
                    // Cleanup and refresh run one after the other in the same coroutine. Stats
                    // from the previous account's profiles are removed before the new refresh
                    // checks whether achievements are present.
                    launch {
                        cleanupAchievementsFromOldAccount(userAgent)
                        refreshAndCheckToEnable(userAgent)
                    }
                }

                override fun onLogout(logoutReason: UserAgent.LogoutReason) {
                    Log.d(TAG, "onLogout userStatusListener ")
                }

                override fun onProfileChange(profileWasChanged: Boolean) {
                    if (profileWasChanged) {
                        Log.d(TAG, "onProfileChange userStatusListener ")
                        // canRefresh decides whether a profile switch triggers a refresh. When it
                        // returns false, the switch is only logged.
                        if (achievementsPresence.canRefresh()) {
                            launch {
                                refreshAndCheckToEnable(userAgent)
                            }
                        } else {
                            Log.d(TAG, "skipping refresh onProfileChange, ${achievementsPresence.areAchievementsPresent()}")
                        }
                    }
                }
            }
            userAgent.addListener(listener)
            userStatusListener = listener
        } else {
            Log.d(TAG, "userAgent state listener already registered, ignore.")
        }
    }

    fun areAchievementsPresent() = achievementsPresence.areAchievementsPresent()

    /**
     * Starts notifications only when the SDK UI API can be reached. Otherwise the listener stays
     * registered and tries again on the next activity the tracker reports.
     */
    private fun startNotificationsFromActivity(activity: Activity) {
        val uiApi = userAgent?.getClientContext()?.getSdkUiApi()
        if (uiApi != null) {
            Log.d(TAG, "setupNotificationByActivityListener: startAchievementNotifications")
            uiApi.startAchievementNotifications()
            // Removes the listener stored in the activityListener field from the tracker, so
            // notifications are started once per registered listener.
            launch {
                Log.d(TAG, "removing activity listener")
                NetflixPlatformProvider.netflixPlatformProperty?.getPlatformServices()?.getActivityTracker()?.removeActivityListener(activityListener)
            }
        }
    }

    companion object {
        private const val TAG = "nf_achievementUiAgent"
    }
}
