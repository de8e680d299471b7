/*
 * Keeps submitted stats in a local per-profile database and sends them to the server in batches,
 * then reports each outcome to the caller. Submissions are written to the database on a
 * single-thread executor, and each write posts a send for that profile to a dedicated handler
 * thread. The send loop pairs server results with stored rows and finishes each one by deleting it
 * and firing its callback. A submitStatNow call also stores a queued callback and a timeout task;
 * the database delete decides which of the send or the timeout reports first. Aggregated-stat
 * reads first flush pending sends, then fetch on the same handler thread, racing a timeout. Login,
 * logout and profile-switch events prune stored stats or fail pending callbacks early.
 */
package com.netflix.nfgsdk.internal.stats

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Handler
import android.os.HandlerThread
import androidx.annotation.WorkerThread
import com.netflix.android.api.stats.AggregatedStat
import com.netflix.android.api.stats.StatItem
import com.netflix.android.api.stats.Stats
import com.netflix.android.api.stats.Stats.AggregatedStatCallback
import com.netflix.android.api.stats.Stats.SubmitStatCallback
import com.netflix.android.api.stats.StatsStatus
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.ServiceListener
import com.netflix.mediaclient.service.logging.Stable
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import com.netflix.mediaclient.util.BuildConfig
import com.netflix.nfgsdk.internal.NetflixSdk
import com.netflix.nfgsdk.internal.stats.client.StatsClient
import com.netflix.nfgsdk.internal.stats.db.Stat
import com.netflix.nfgsdk.internal.stats.db.StatsDatabase
import com.netflix.nfgsdk.internal.stats.remote.Aggregator
import com.netflix.nfgsdk.internal.stats.remote.Sender
import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

private const val LOG_PREFIX = "nf_stats"

internal class StatsImpl private constructor(
        private val statsClient: StatsClient,
        netflixSdk: NetflixSdk,
        private val timeoutMs: Long,
        private val aggregatorProvider: (UserAgent) -> Aggregator
) : Stats, StatsHandler.ExceptionListener {


    /**
     * Uses a 30 second timeout for both submitStatNow callbacks and aggregated-stat reads, and
     * builds an Aggregator from the current user agent.
     */
    constructor(statsCl: StatsClient,
                netflixSdk: NetflixSdk) : this(statsCl, netflixSdk, 30000L, { Aggregator(it) })


    /**
     * Stays null until the service listener reports initialization; every public call reads its
     * currentProfileGuid to choose between failing at once and queuing work.
     */
    var userAgent: UserAgent? = null
        set(value) {
            field = value
        }

    /**
     * Listener that will fire when we are ready to use the Netflix services
     */
    private val serviceListener =
            object : ServiceListener {

                override fun onInitializationFailed(status: Status) {
                    Log.internalErrorWithShortcut(LOG_PREFIX, "onInitializationFailed $status")
                }

                // The user agent is stored before the user status listener is registered, because
                // registration dereferences it with a non-null assertion.
                override fun onInitialized(userAgent: UserAgent) {
                    this@StatsImpl.userAgent = userAgent
                    Log.log(LOG_PREFIX, "onInitialized")
                    registerUserStatusListener()
                }
            }


    private lateinit var userStatusListener: UserStatusListener

    /**
     * Keyed by the stat's requestUuid, and read or changed from the caller's thread, the timer
     * thread, the handler thread and the executor, hence a concurrent map.
     */
    private val queuedCallbacks = ConcurrentHashMap<String, QueuedCallback>()
    // One timer thread runs every submitStatNow timeout task.
    private val callbackTimer = Timer("callbackTimer")
    /**
     * A single thread, so database inserts and cleanup deletes run in the order they were
     * submitted.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()


    private val statsDb: StatsDatabase

    /**
     * Sends and aggregated fetches run one at a time on this handler's own looper thread, so a
     * flush posted before a fetch finishes before it.
     */
    private val handler: Handler
    private lateinit var networkCallback: ConnectivityManager.NetworkCallback

    init {
        val applicationContext = netflixSdk.gameAppContext.applicationContext
        statsDb = StatsDatabase(applicationContext, statsClient)
        netflixSdk.serviceManager.addServiceListener(serviceListener)

        val handlerThread = HandlerThread("nf_StatsNetworkHandler")
        handlerThread.start()
        handler = StatsHandler(handlerThread.looper, this)

        // When a network comes up, sends whatever is stored for the current profile, which resumes
        // stats that were left in place after a network error.
        networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                Log.log(LOG_PREFIX, "NetworkCallback onAvailable")
                val guid = userAgent?.currentProfileGuid
                if (guid != null) {
                    postSendStats(guid)
                }
            }
        }

        // Asks for networks with internet capability on Wi-Fi or cellular transport.
        val networkRequest = NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .build()
        applicationContext.getSystemService(ConnectivityManager::class.java)
                .registerNetworkCallback(networkRequest, networkCallback)
    }

    /**
     * Runs on login and does nothing if there is no user agent or profile list; the lookup of
     * stale rows runs on the executor.
     */
    private fun cleanupStatsFromOldAccount() {
        Log.log(LOG_PREFIX, "cleanupStatsFromOldAccount")
        // Delete stats for profiles that don't exist anymore
        val profileGuids = userAgent?.allProfiles?.map { it.profileGuid }?.toSet()
        if (profileGuids != null) {
            executor.submit {
                deleteStatsForOtherProfiles(profileGuids)
            }
        }
    }

    // Submit stats to Netflix
    @WorkerThread
    // ctx is the profile guid the send was queued for; sending stops once the current profile differs
    private fun sendStats(ctx: String) {
        Log.log(LOG_PREFIX, "sendStats start callerGuid=$ctx, currentProfileGuid=${userAgent?.currentProfileGuid}")
        // Only rows for the guid the send was queued for are fetched.
        var stats = statsDb.getStats(ctx)

        // Loop until there are no more stats or until the current profile changes
        while (userAgent?.currentProfileGuid == ctx && stats.isNotEmpty()) {
            // The loop condition has just seen a current profile guid equal to ctx, so userAgent
            // is non-null when the batch is sent.
            try {
                Log.log(LOG_PREFIX, "sendStats loop batch size: " + stats.size)
                val results = Sender.sendBatch(userAgent!!, stats, ctx).results()
                // Each result is paired with the stat at the same index; if the stat's profile is
                // no longer current, or the user agent is gone, that status replaces the server's.
                results
                        .mapIndexed { idx, r ->
                            val status = currentStatus(stats[idx].profileGuid)
                            if (status != StatsStatus.OK) r.copy(status = status) else r
                        }
                        .forEachIndexed { idx, rr ->
                            finishSubmitStat(rr.status, stats[idx], rr.aggregatedStat)
                        }
            } catch (e: Exception) {
                Log.log(LOG_PREFIX, "StatsException $e")
                // A StatsException keeps its own status; any other exception is reported as
                // ERROR_INTERNAL.
                val error =
                        if (e is StatsException) {
                            e.status
                        } else {
                            StatsStatus.ERROR_INTERNAL
                        }
                // Loop over stats, check if they are present in the queuedCallbacks and mark them as submitted
                stats.forEach { s ->
                    if (queuedCallbacks[s.requestUuid] != null) {
                        // This submit has requested a callback
                        finishSubmitStat(error, s, null)
                    } else if (error == StatsStatus.ERROR_UNAVAILABLE && StatFactory.canRetry(s)) {
                        statsDb.markUnsent(s)
                    } else if (error != StatsStatus.ERROR_NETWORK) {
                        finishSubmitStat(error, s, null)
                    }
                }
                if (error != StatsStatus.ERROR_NETWORK) {
                    // Network errors are not reported; those stats stay queued
                    handleException(error, e)
                }
                // The first failure ends this send; stored stats wait for the next write or
                // network event to post another.
                break
            }
            // Finished rows have been deleted, so the next query returns the rows still waiting.
            stats = statsDb.getStats(ctx)
        }
        Log.log(LOG_PREFIX, "sendStats end")

    }

    /**
     * The callback always runs on the main thread through MainScope, whether it carries the
     * fetched value, a timeout or a not-logged-in status.
     */
    override fun getAggregatedStat(statName: String, callback: AggregatedStatCallback) {
        statsClient.logGetAggregatedStat(statName)
        val currentProfileGuid = userAgent?.currentProfileGuid
        if (currentProfileGuid == null) {
            // If there is no user logged in, this will fail. Don't bother submitting a task to the executor
            val status = currentStatus(null)
            val result = StatFactory.aggregatedResult(status)
            MainScope().launch {
                callback.onResult(result)
            }
            statsClient.logAggregatedStatResult(statName, status.name)
        } else {
            // Weak reference so the pending timer does not keep the callback alive
            val callbackRef = WeakReference(callback)
            // A fresh Timer per request fires ERROR_TIMED_OUT after timeoutMs unless
            // fetchAggregatedStat cancels it first.
            val scheduledFuture = Timer()
            scheduledFuture.schedule(object : TimerTask() {
                override fun run() {
                    val status = StatsStatus.ERROR_TIMED_OUT
                    // Whichever of this task and fetchAggregatedStat clears the reference first
                    // delivers the only result; the other finds null and skips the callback.
                    synchronized(callbackRef) { callbackRef.get().also { callbackRef.clear() } }?.let {
                        val result = StatFactory.aggregatedResult(status)
                        MainScope().launch {
                            it.onResult(result)
                        }
                    }
                    statsClient.logAggregatedStatResult(statName, status.name)
                }
            }, timeoutMs)
            try {
                // The flush is posted before the fetch, so stored stats for this profile are sent
                // before the aggregate is read.
                postSendStats(userAgent?.currentProfileGuid!!)
            } catch (e: Exception) {
                Log.log(LOG_PREFIX, "Failed to flush stats queue before fetching aggregated stat $statName", e)
            }
            handler.post {
                fetchAggregatedStat(statName, callbackRef, scheduledFuture)
            }
        }
    }

    /**
     * Fire-and-forget: without a profile the stat is tagged with the text "null", reported as
     * failed and never stored; otherwise it is stored and a send is posted.
     */
    override fun submitStat(statItem: StatItem) {
        Log.log(LOG_PREFIX, "submitStat(\"${statItem.name}\", ${statItem.value})")
        val activeProfileGuid = userAgent?.currentProfileGuid
        val stat = StatFactory.createStat(statItem, activeProfileGuid ?: "null")
        statsClient.logSubmitStat(stat, false)
        if (activeProfileGuid == null) {
            // If there is no user logged in, this will fail
            val status = currentStatus(null)
            logAndInvokeCallbacks(status, stat, false, null, null)
        } else {
            executor.submit {
                writeStatToDb(stat, activeProfileGuid)
            }
        }
    }

    override fun submitStatNow(statItem: StatItem, callback: SubmitStatCallback) {
        Log.log(LOG_PREFIX, "submitStatNow(\"${statItem.name}\", ${statItem.value})")

        val activeProfileGuid = userAgent?.currentProfileGuid
        val stat = StatFactory.createStat(statItem, activeProfileGuid ?: "null")
        statsClient.logSubmitStat(stat, true)
        if (activeProfileGuid == null) {
            // If there is no user logged in, this will fail. Don't bother submitting a task to the executor
            val status = currentStatus(null)
            logAndInvokeCallbacks(status, stat, true, callback, null)
        } else {
            // The requestUuid links the stored row to this callback, which is how sendStats tells
            // that an error must be reported to a caller.
            val requestUuid = stat.requestUuid
            val timerTask = object : TimerTask() {
                // Finishing with ERROR_TIMED_OUT also deletes the stored row, so a stat still
                // waiting when the timer fires is not sent later.
                override fun run() {
                    Log.log(LOG_PREFIX, "Callback timer timed out")
                    queuedCallbacks[requestUuid]?.let {
                        finishSubmitStat(StatsStatus.ERROR_TIMED_OUT, it.stat, null)
                    }
                }
            }
            callbackTimer.schedule(timerTask, timeoutMs)
            queuedCallbacks[stat.requestUuid] = QueuedCallback(WeakReference(callback), stat, timerTask)
            Log.log(LOG_PREFIX, "Adding queued callback for requestUuid ${stat.requestUuid}")
            executor.submit {
                writeStatToDb(stat, activeProfileGuid)
            }
        }
    }

    /**
     * With a callback, the result is delivered on the main thread; without one, only non-OK
     * statuses are logged as errors. Either way the outcome goes to the stats client.
     */
    private fun logAndInvokeCallbacks(status: StatsStatus, stat: Stat, wasScheduledOnServer: Boolean, submitStatCallback: SubmitStatCallback?, aggregatedStat: AggregatedStat?) {
        Log.log(LOG_PREFIX, "logAndInvokeCallbacks $stat")
        if (submitStatCallback != null) {
            val result = StatFactory.submitResult(status, stat, aggregatedStat)
            MainScope().launch {
                Log.log(LOG_PREFIX, "Callback result for statItem(${result.submittedStat.name}, ${result.submittedStat.value}) is ${result.status.name}")
                submitStatCallback.onResult(result)
            }
        } else {
            if (status != StatsStatus.OK) {
                Log.internalErrorWithShortcut(LOG_PREFIX, "submitStat(\"${stat.name}\", ${stat.value}) failed with status $status")
            }
        }
        statsClient.logSubmitStatResult(stat, status.name, wasScheduledOnServer)
    }

    /**
     * Deletes stored stats whose profile guid is not in the given set. For example, with rows for
     * A, B and C and profiles A and B, every row for C is deleted and each is logged as
     * ERROR_USER_PROFILE_NOT_SELECTED.
     */
    private fun deleteStatsForOtherProfiles(profileGuids: Set<String>) {
        val profileIds = statsDb.getProfileGuids()
        val toDelete = mutableListOf<Stat>()
        profileIds.forEach { id ->
            if (!profileGuids.contains(id)) {
                // This profile should have been deleted
                val invalidStats = statsDb.getStatsForProfile(id)
                Log.log(LOG_PREFIX, "Deleting ${invalidStats.size} stat entries for profile $id")
                toDelete.addAll(invalidStats)
            }
        }
        if (!toDelete.isEmpty()) {
            statsDb.deleteAll(toDelete)
            Log.log(LOG_PREFIX, "cleanupStatsFromOldAccount: deleted ${toDelete.size} stats")
        } else {
            Log.log(LOG_PREFIX, "cleanupStatsFromOldAccount: nothing to delete")
        }
        toDelete.forEach {
            statsClient.logSubmitStatResult(it, StatsStatus.ERROR_USER_PROFILE_NOT_SELECTED.name, false)
        }
    }

    /**
     * Runs on the executor; the send is posted only after the row is inserted, so the send finds
     * it.
     */
    private fun writeStatToDb(stat: Stat, profileGuid: String) {
        statsDb.insert(stat)
        Log.log(LOG_PREFIX, "writeStatToDb $stat")
        postSendStats(profileGuid)
    }

    // Replaces any pending send for the profile and runs a new one as soon as possible
    private fun postSendStats(profileGuid: String) {
        handler.removeCallbacksAndMessages(profileGuid)
        // An uptime of 0 is already past, so the send goes ahead of messages posted at the current
        // time; the guid is the token the removal above matches.
        handler.postAtTime(
                { sendStats(profileGuid) },
                profileGuid,
                0L
        )
    }

    @WorkerThread
    private fun finishSubmitStat(status: StatsStatus, stat: Stat, aggregatedStat: AggregatedStat?) {
        // A zero delete count means the row was already finished by the send loop, the timeout or
        // a cleanup, so this call reports nothing; that keeps each stat to a single outcome.
        if (statsDb.delete(stat) == 0) {
            Log.log(LOG_PREFIX, "finishSubmitStat done. $stat entry not found. ")
            return
        }
        Log.log(LOG_PREFIX, "finishSubmitStat: $stat deleted")

        val queuedCallback = queuedCallbacks.remove(stat.requestUuid)
        queuedCallback?.let {
            // Found a queued submitStatNow API call, cancel timer
            it.timerTask.cancel()
        }

        // If the weak callback has been collected, get() returns null and the result goes down the
        // fire-and-forget path, logged but not delivered.
        logAndInvokeCallbacks(
                status = status,
                stat = stat,
                wasScheduledOnServer = queuedCallback != null,
                submitStatCallback = queuedCallback?.callback?.get(),
                aggregatedStat = aggregatedStat
        )
    }


    /**
     * Runs on the handler thread after any flush posted before it; a fetch failure becomes
     * ERROR_UNKNOWN and is reported through handleException.
     */
    private fun fetchAggregatedStat(statName: String, callbackRef: WeakReference<AggregatedStatCallback>, scheduledFuture: Timer) {
        Log.log(LOG_PREFIX, "getAggregatedStat start")
        val result = try {
            aggregatorProvider(userAgent!!).getAggregatedStat(statName)
        } catch (e: Exception) {
            val errorStatus = StatsStatus.ERROR_UNKNOWN.also {
                Log.log(LOG_PREFIX, "Failed to fetch aggregated Stat $statName", e)
                handleException(it, e)
            }
            StatFactory.aggregatedResult(errorStatus)
        }
        // Taking and clearing the reference under one lock means a timer task that is already
        // running finds no callback and does not send a second result.
        synchronized(callbackRef) { callbackRef.get().also { callbackRef.clear() } }?.let {
            MainScope().launch {
                it.onResult(result)
            }
        }
        // Stops the timeout once a result has been produced here.
        scheduledFuture.cancel()
        statsClient.logAggregatedStatResult(statName, result.status.name)
        Log.log(LOG_PREFIX, "getAggregatedStat end")
    }

    /**
     * Also the listener passed to StatsHandler, besides being called from the send and fetch
     * paths.
     */
    override fun handleException(errorStatus: StatsStatus, e: Exception) {
        Log.internalErrorWithShortcut(LOG_PREFIX, "handleException $errorStatus, $e")
        if (BuildConfig.DEBUG_BUILD) {
            e.printStackTrace()
        }
        Stable.logger.report(e)
        statsClient.logException(errorStatus, e)
    }

    /**
     * The callback is held weakly so a queued request does not keep the caller's object alive; the
     * task is kept so a finished request can cancel its timeout.
     */
    private data class QueuedCallback(
            val callback: WeakReference<SubmitStatCallback>,
            val stat: Stat,
            val timerTask: TimerTask
    )

    /**
     * Fails every waiting submitStatNow callback with the given status and cancels its timeout,
     * then deletes the rows on the executor.
     */
    private fun cleanupPendingCallbacks(status: StatsStatus) {
        Log.log(LOG_PREFIX, "cleanupPendingCallbacks start")
        val cleanedStats = mutableListOf<Stat>()
        /**
         * remove returns null for an entry another thread has already taken, and mapNotNull skips
         * it so no callback is fired twice from here.
         */
        queuedCallbacks.keys.mapNotNull { queuedCallbacks.remove(it) }.forEach {
            val stat = it.stat
            Log.log(LOG_PREFIX, "Early return callback for ${stat}")
            it.timerTask.cancel()
            logAndInvokeCallbacks(
                    status = status,
                    stat = stat,
                    wasScheduledOnServer = true,
                    submitStatCallback = it.callback.get(),
                    aggregatedStat = null
            )
            cleanedStats.add(stat)
        }
        executor.submit {
            deleteStats(cleanedStats)
        }
        Log.log(LOG_PREFIX, "cleanupPendingCallbacks end")
    }

    /**
     * Checks in order: no user agent, no current profile, then a profile mismatch. For example,
     * current profile A and stat profile B give ERROR_INTERRUPTED_BY_PROFILE_SWITCH; a null
     * statProfileGuid skips the mismatch check.
     */
    private fun currentStatus(statProfileGuid: String?): StatsStatus {
        return userAgent.let {
            when {
                it == null ->
                    StatsStatus.ERROR_PLATFORM_NOT_INITIALIZED
                it.currentProfileGuid == null ->
                    StatsStatus.ERROR_USER_PROFILE_NOT_SELECTED
                statProfileGuid != null && it.currentProfileGuid != statProfileGuid ->
                    StatsStatus.ERROR_INTERRUPTED_BY_PROFILE_SWITCH
                else ->
                    StatsStatus.OK
            }
        }
    }

    private fun deleteStats(statsToDelete: List<Stat>) {
        statsToDelete.forEach {
            Log.log(LOG_PREFIX, "cleanupPendingCallbacks: $it deleted")
            statsDb.delete(it)
        }
    }

    /**
     * Called from onInitialized after userAgent is set, which the non-null assertion below relies
     * on.
     */
    private fun registerUserStatusListener() {
        userStatusListener = object : UserStatusListener {

            override fun onLogin() {
                Log.log(LOG_PREFIX, "onLogin")
                cleanupStatsFromOldAccount()
            }

            override fun onProfileChange(success: Boolean) {
                Log.log(LOG_PREFIX, "onProfileChange $success")
                if (success) {
                    // Only a successful switch fails the pending callbacks; their rows belong to
                    // the previous profile.
                    cleanupPendingCallbacks(StatsStatus.ERROR_INTERRUPTED_BY_PROFILE_SWITCH)
                }
            }

            override fun onLogout(logoutReason: UserAgent.LogoutReason?) {
                Log.log(LOG_PREFIX, "onLogout")
                cleanupPendingCallbacks(StatsStatus.ERROR_USER_PROFILE_NOT_SELECTED)
            }
        }
        userAgent!!.addListener(userStatusListener)
    }
}
