/*
 * Sends a fixed list of stored stats to the server as one GraphQL batch and turns the reply into
 * one result per stat, in input order. The input objects and the request are built once at
 * construction, and submit blocks the calling thread until the call finishes. Failures caught as
 * ApolloException become a StatsException with a code, while per-item outcomes, including a count
 * mismatch, come back as results rather than exceptions.
 */
package com.netflix.games.progression.stats

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.HandlerThread
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.games.ResultHolder
import com.netflix.games.performance.crashreporting.CrashReporterProvider
import com.netflix.games.progression.stats.api.ProfileStats
import com.netflix.games.progression.stats.api.SubmitStatsRequest
import com.netflix.games.progression.stats.db.Stat
import com.netflix.games.progression.stats.db.StatsDatabase
import com.netflix.games.progression.stats.db.StatsDb
import com.netflix.games.progression.stats.logging.StatsLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.net.graphql.request.model.RequestPriority
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.UserAgentListener
import com.netflix.mediaclient.service.user.SimpleUserStatusListener
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.util.DebugUtils
import com.netflix.nfgsdk.internal.graphql.data.SubmitStatsBatchMutation
import com.netflix.nfgsdk.internal.graphql.data.type.NGPStat_UnknownStatDefinitionError
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileIdentity
import com.netflix.nfgsdk.internal.graphql.data.type.RegisterForPushNotificationsEnded
import com.netflix.nfgsdk.internal.graphql.data.type.SessionCanceled
import com.netflix.nfgsdk.internal.graphql.impl.ResponseUtils
import com.netflix.nfgsdk.internal.storage.db.StatsDbFactoryKey
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class submitter(
    private val userAgent: UserAgent,
    private val stats: List<Stat>,
    private val requestId: String?
) : BatchSubmitter {
    /**
     * Each stat becomes a RegisterForPushNotificationsEnded input holding the metric, the value
     * converted to Int, and the stat's own request id.
     */
    private val statInputs = stats.map {
        RegisterForPushNotificationsEnded(
            it.name,
            it.value.toInt(),
            it.uniqueKey
        )
    }

    val batchRequest = SubmitStatsBatchMutation(statInputs)

    @Throws(StatsException::class)
    override fun submit(): List<ResultHolder<SubmitStatRecordResult>> {
        // runBlocking lets this synchronous method drive the suspending GraphQL client, holding
        // the caller's thread for the whole round trip.
        return runBlocking {
            Log.debug("nf_SubmitStatBatchRequest", "executing SubmitStatsBatchRequest")
            stats.forEach { Log.debug("nf_SubmitStatBatchRequest", "$it") }
            var response: ApolloResponse<SubmitStatsBatchMutation.Data>? = null
            try {
                // The first input's request id is sent as the request id, so stats must not be
                // empty: first() throws NoSuchElementException otherwise, and the catch below does
                // not handle it.
                response = userAgent.graphQLClient().execute(
                    batchRequest,
                    RequestPriority.NORMAL,
                    requestId,
                    requestId = statInputs.first().idempotentKey)

                return@runBlocking mapResults(response.dataAssertNoErrors.ngpStat_submitStatValuesAsInts, ResponseUtils.traceId(response))
            } catch (e: ApolloException) {
                Log.error("nf_SubmitStatBatchRequest", "ApolloException ${e.localizedMessage}")
                // Codes are picked in order: a network exception gives -7, otherwise -8 if a
                // received response has an error whose errorType extension is UNAVAILABLE, else
                // -1; response is set only once execute returns, so -8 needs a failure after that
                // point.
                val code = if (e is ApolloNetworkException) {
                    -7
                } else {
                    if (response?.errors?.any { it.extensions?.get("errorType") == "UNAVAILABLE" } == true) {
                        -8
                    } else {
                        -1
                    }
                }
                throw StatsException(code, "SubmitStatsBatchRequest threw an exception", e)
            }
        }
    }

    private fun mapResults(
        results: List<SubmitStatsBatchMutation.NgpStat_submitStatValuesAsInt>?,
        requestId: String?
    ): List<ResultHolder<SubmitStatRecordResult>> {
        // Results are matched to stats by position, so a missing item list or any count mismatch
        // marks every stat with -1: three stats with two items yield three -1 errors.
        if(results == null || results.size != stats.size) {
            val resultListSize = results?.size
            val statsSize = stats.size
            Log.error("nf_SubmitStatBatchRequest", "Result list size $resultListSize does not match input list size $statsSize")
            return StatsMapper.toResults(-1, stats, requestId)
        }
        val resultsList = mutableListOf<ResultHolder<SubmitStatRecordResult>>()
        for(i in 0 until stats.size) {
            val item = results[i]
            val result: NetflixResult<SubmitStatRecordResult> = when (item.statOutcome.__typename) {
                // Only this type name yields success; the record echoes the submitted stat, and an
                // aggregated stat is attached only when the reply carries statInfo.
                SessionCanceled.type.name -> {
                    val aggregatedStatInfo = item.statOutcome.onNGPStat_SubmitStatValueSuccess
                    val aggregatedStat = aggregatedStatInfo?.let {
                        AggregatedStat(it.statDefinitionName, (it.aggregatedStatValue as Number).toLong())
                    }
                    NetflixResult.withData(SubmitStatRecordResult(
                        StatsMapper.toStatRecord(stats[i]),
                        aggregatedStat
                    ))
                }
                // The two known failure types map to -3001 and -3003, each with a message naming
                // the metric.
                NGPStat_UnknownStatDefinitionError.type.name -> {
                    NetflixResult.withError(
                        -3001, "Stat name \"${stats[i].name}\" not found")
                }
                ProfileIdentity.type.name    -> {
                    NetflixResult.withError(
                        -3003, "Stat name \"${stats[i].name}\" has been archived")
                }
                else -> {
                    // Any other type name gives a -1 error for that stat alone, and the remaining
                    // items are still mapped.
                    Log.error("nf_SubmitStatBatchRequest", "Unknown typename: ${item.statOutcome.__typename}")
                    NetflixResult.withError(
                        -1,
                        "Unknown typename in response when submitting stat record {\"${stats[i].name}\", ${stats[i].value}}"
                    )
                }
            }
            // Every result carries the response's request id taken from its trace header, not the
            // requestId passed to the constructor.
            resultsList.add(ResultHolder(result, requestId))
        }
        return resultsList
    }
}

/*
 * StatsClientImpl queues stat records in a local database per profile, sends them to the server in batches on one
 * background thread, and reports each result to the stats logger and, for callers who asked, to a
 * callback on the main thread. submitStat and submitStatNow write a stat and then schedule a send
 * job. sendStats drains batches for that profile and routes every result through finishSubmitStat,
 * which deletes the row and fires any waiting callback. Callback timers, a network-availability
 * callback and user status listeners (login, logout, profile change) also end or clean up pending
 * work. All database work runs on the shared single-thread scope, so inserts, sends and cleanups
 * never overlap.
 */
/**
 * A thread-safe service for submitting stats and retrieving aggregated stats.
 *
 * This class collects statistics and metrics, manages a local database of stats,
 * and submits them to the server, handling network availability and thread dispatching.
 *
 * @param statsCollector [StatsLogger] that records stat events.
 * @param context [Context] for database initialization.
 * @param platform [NetflixPlatform] to get [UserAgent] which gives us the active profile.
 * @param callbackTimeoutMs Default time out for callbacks
 */
internal class StatsClientImpl(
    private val statsCollector: StatsLogger,
    context: Context,
    platform: NetflixPlatform,
    private val callbackTimeoutMs: Long = 30_000L,
    dbFactory: ((StatsDbFactoryKey, String) -> StatsDatabase)? = null,
    private val profileFactory: (UserAgent) -> ProfileStats = { ProfileStats(it) },
) : StatsClient {
    // Holds what a submitStatNow caller waits on: the callback, the stat whose result it needs,
    // and the timeout task that must be cancelled once a result arrives.
    private data class QueuedCallback(
        val callback: Callback<SubmitStatRecordResult>,
        val stat: Stat,
        val timerTask: TimerTask,
    )

    // Stays null until platform initialization succeeds; until then every profile check fails with
    // -2 and no stat is written.
    var currentUserAgent: UserAgent? = null
    // Assigned in registerUserListener, which runs only after onUserAgentReady.
    lateinit var userStatusListener: UserStatusListener
    // Keyed by the stat's requestUuid, and an entry exists only while a submitStatNow caller is
    // still waiting. Removing an entry is how a result or timeout claims the callback.
    private val pendingCallbacks = ConcurrentHashMap<String, QueuedCallback>()
    // One timer thread runs every submitStatNow timeout task.
    private val callbackTimer = Timer("callbackTimer")

    // Reports any exception that escapes a coroutine in the scope below, with code -1 and no
    // request id.
    private val exceptionHandler = object : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(
            context: CoroutineContext,
            exception: Throwable,
        ) {
            this@StatsClientImpl.handleException(-1, exception as Exception, null)
        }
    }

    // A single worker thread, so database inserts, deletes and send loops launched on the scope
    // run one at a time, in launch order.
    private val dispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    // SupervisorJob keeps one failed or cancelled child from cancelling the scope or its sibling
    // jobs.
    private val scope: CoroutineScope = CoroutineScope(dispatcher + SupervisorJob() + exceptionHandler)
    // At most one tracked send job per profile GUID; scheduleSend replaces the entry.
    private val jobs: MutableMap<String, Job> = ConcurrentHashMap<String, Job>()
    // Uses the injected factory when one is given, otherwise StatsDb's own default construction.
    val statsDb: StatsDb =
        if (dbFactory != null) {
            StatsDb(context, statsCollector, dbFactory)
        } else {
            StatsDb(context, statsCollector)
        }
    private lateinit var networkCallback: ConnectivityManager.NetworkCallback

    init {
        // The user listener needs currentUserAgent, so it is registered only from onUserAgentReady,
        // after the agent is stored.
        platform.addUserAgentListener(
            object : UserAgentListener {
                override fun onUserAgentReady(userAgent: UserAgent) {
                    currentUserAgent = userAgent
                    Log.d(NFSDK_STATS, "onUserAgentReady")
                    registerUserListener(this@StatsClientImpl)
                }

                override fun onUserAgentFailed(status: Status?) {
                    Log.e(NFSDK_STATS, "onInitializationFailed $status")
                }
            },
        )

        HandlerThread("nf_StatsNetworkHandler").start()

        // When a matching network becomes available, pending stats for the active profile are sent
        // again. Nothing happens if no profile is active yet.
        networkCallback =
            object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    Log.d(NFSDK_STATS, "NetworkCallback onAvailable")
                    val callerGuid = currentUserAgent?.currentProfileGuid
                    if (callerGuid != null) {
                        scheduleSend(callerGuid)
                    }
                }
            }

        // Matches networks that have internet capability over either Wi-Fi or cellular transport.
        val request =
            NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .build()

        val connectivityManager = context.getSystemService(ConnectivityManager::class.java) as ConnectivityManager
        connectivityManager.registerNetworkCallback(request, networkCallback)
    }

    /**
     * Cancels any currently scheduled send job for the given GUID and launches a
     * new coroutine to send all pending stats for it.
     * @param callerGuid The GUID of the profile to send stats for.
     */
    private fun scheduleSend(callerGuid: String) {
        // Cancellation is cooperative. A job still queued behind other work stops at ensureActive,
        // but a sendStats loop that is already running has no suspension point and keeps going.
        jobs[callerGuid]?.cancel()
        val runnable = Runnable { sendStats(callerGuid) }
        val newJob =
            scope.launch {
                // Checked before any work, so a job that was replaced while it waited on the
                // single thread does nothing.
                ensureActive()
                runnable.run()
            }
        // Example: two submits for profile "A" in a row cancel the first queued job, so only one
        // send pass drains both rows.
        jobs[callerGuid] = newJob
    }

    /**
     * Submits a stat to be sent to the server.
     * The stat is written to the DB, and an attempt to send it is made.
     * @param statItem The [StatRecord] to submit.
     */
    override fun submitStat(statItem: StatRecord) {
        Log.d(NFSDK_STATS, "submitStat(\"${statItem.name}\", ${statItem.value})")
        val callerGuid = currentUserAgent?.currentProfileGuid
        // With no active profile, the stat is built with the literal string "null" as its owner.
        // It is only logged and never written to the database.
        val statToWrite = StatsMapper.toStat(statItem, callerGuid ?: "null")
        statsCollector.logSubmitStat(statToWrite, false)

        // validateProfile(null) returns -2 when no user agent is stored, otherwise -3, and that
        // code is logged as the failure.
        if (callerGuid == null) {
            logSubmitStatResult(validateProfile(null), statToWrite, false, null)
            return
        }

        // The insert and the scheduling share one coroutine, so the row exists before the send job
        // that reads it is queued.
        scope.launch {
            writeStatToDb(this@StatsClientImpl, statToWrite)
            scheduleSend(callerGuid)
        }
    }

    /**
     * Submits a stat and listens for the result via a callback.
     * The callback will be invoked when the stat is successfully sent or if it fails.
     * A timeout is set to ensure the callback is always called.
     *
     * @param statItem The [StatRecord] to submit.
     * @param callback The callback to be invoked with the result.
     */
    override fun submitStatNow(
        statItem: StatRecord,
        callback: Callback<SubmitStatRecordResult>,
    ) {
        Log.d(NFSDK_STATS, "submitStatNow(\"${statItem.name}\", ${statItem.value})")
        val callerGuid = currentUserAgent?.currentProfileGuid
        val statToWrite = StatsMapper.toStat(statItem, callerGuid ?: "null")
        statsCollector.logSubmitStat(statToWrite, true)
        if (callerGuid == null) {
            // Safe to force: callerGuid is null only when the agent or its profile GUID is
            // missing, and both of those cases return a code.
            val errorCode = validateProfile(null)!!
            logAndInvokeCallbacks(
                ResultHolder(
                    NetflixResult.withError(errorCode),
                    null,
                ),
                statToWrite,
                true,
                callback,
            )
            return
        }

        // Captured for the timer task, which looks the callback up by this key when it fires.
        val requestUuid = statToWrite.uniqueKey
        val callbackTimeout =
            object : TimerTask() {
                override fun run() {
                    Log.d(NFSDK_STATS, "Callback timer timed out ")
                    // If the entry is still present, finishSubmitStat deletes the stat from the
                    // database, so a timed-out stat is never sent afterward. This runs on the
                    // timer's thread, not the scope.
                    val queuedCallback =
                        pendingCallbacks[requestUuid]
                            ?: return // A null callback means already finished/cleared.
                    // If the callback still exists, it has timed out.
                    finishSubmitStat(
                        ResultHolder(
                            NetflixResult.withError(-6, "Callback timer timed out "),
                            null,
                        ),
                        queuedCallback.stat,
                    )
                }
            }
        // All calls share one Timer; after callbackTimeoutMs (30 000 ms by default) the task
        // above runs unless it was cancelled.
        callbackTimer.schedule(callbackTimeout, callbackTimeoutMs)
        // Registered before the write and send are launched, so a fast result from sendStats can
        // find the callback.
        pendingCallbacks[statToWrite.uniqueKey] =
            QueuedCallback(
                callback,
                statToWrite,
                callbackTimeout,
            )
        Log.d(
            NFSDK_STATS,
            "Adding queued callback for requestUuid ${statToWrite.uniqueKey}",
        )

        // Same write-then-schedule order as submitStat; the callback is answered from
        // finishSubmitStat or the timeout.
        scope.launch {
            writeStatToDb(this@StatsClientImpl, statToWrite)
            scheduleSend(callerGuid)
        }
    }

    /**
     * Fetches an aggregated stat from the server by its name.
     *
     * @param statName The name of the aggregated stat to fetch.
     * @param callback The callback to be invoked with the result.
     */
    override fun getAggregatedStat(
        statName: String,
        callback: Callback<AggregatedStat>,
    ) {
        // A fresh request id from StatsMapper.newUuid(). It ties together the request, result and
        // exception log entries.
        val requestId = StatsMapper.newUuid()

        // The timeout and the fetch each read the callback from here and then clear it. A path
        // that runs after the other has finished finds null and skips the call.
        val callbackRef = AtomicReference<Callback<AggregatedStat>>(callback)

        statsCollector.logAggregatedStatRequest(statName, requestId)

        // Without a user agent (-2) or an active profile (-3), the error is posted to the callback
        // on the main thread and no fetch or timer is started.
        validateProfile(null)?.let {
            val errorResult = NetflixResult.withError<AggregatedStat>(it)
            MainScope().launch {
                callback.onResult(errorResult)
            }
            statsCollector.logAggregatedStatResult(statName, it, requestId, null)
            return
        }

        // After callbackTimeoutMs the caller gets -6 if the fetch has not answered yet. The result
        // is still logged even if the fetch already cleared the callback.
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                callbackRef.getAndSet(null)?.let {
                    invokeCallbackOnMain(this@StatsClientImpl, it, NetflixResult.withError(-6))
                }
                statsCollector.logAggregatedStatResult(statName, -6, requestId, null)
            }
        }, callbackTimeoutMs)

        try {
            // Queues a send of pending stats for the active profile ahead of the fetch below. Both
            // run on the single-thread scope, so submitted stats reach the server before the
            // aggregate is read.
            scheduleSend(currentUserAgent?.currentProfileGuid!!)
        } catch (e: Exception) {
            Log.w(NFSDK_STATS, "Failed to flush stats queue before fetching aggregated stat $statName", e)
        }

        scope.launch {
            Log.d(NFSDK_STATS, "getAggregatedStat start")
            val result: ResultHolder<AggregatedStat> =
                try {
                    // profileFactory builds a ProfileStats around the current agent; it defaults
                    // to the plain constructor and can be replaced.
                    profileFactory(currentUserAgent!!).fetchAggregatedStat(statName, requestId)
                } catch (e: Exception) {
                    Log.w(NFSDK_STATS, "Failed to fetch aggregated Stat $statName", e)
                    handleException(-1, e, requestId)
                    ResultHolder(NetflixResult.withError(-1), null)
                }
            // Delivered on the main thread through invokeCallbackOnMain, then the timer is
            // cancelled so the -6 timeout cannot fire later.
            callbackRef.getAndSet(null)?.let { invokeCallbackOnMain(this@StatsClientImpl, it, result.result) }
            timer.cancel()
            // A missing error code is logged as 0, meaning success.
            statsCollector.logAggregatedStatResult(statName, result.result.error?.code ?: 0, requestId, result.traceId)
            Log.d(NFSDK_STATS, "getAggregatedStat end")
        }
    }

    private fun finishSubmitStat(
        statResult: ResultHolder<SubmitStatRecordResult>,
        statItem: Stat,
    ) {
        // The delete's row count decides ownership of the result. Example: a timeout and a server
        // result race for the same stat; the first deletes the row and reports, the second sees 0
        // and returns without touching callbacks or logs.
        val deletedCount = statsDb.delete(statItem)
        if (deletedCount == 0) {
            Log.d(NFSDK_STATS, "finishSubmitStat done. $statItem entry not found. ")
            return
        }
        Log.d(NFSDK_STATS, "finishSubmitStat: $statItem deleted")
        // Cancelling the timer stops a later -6 report for a stat that already has its result.
        val queuedCallback = pendingCallbacks.remove(statItem.uniqueKey)
        queuedCallback?.timerTask?.cancel()
        // If the active profile no longer matches the stat's owner, the server's result is
        // replaced by the validation code (for example -4), while its userData is kept. Example: a
        // stat from profile "A" finishing after a switch to "B" reports -4.
        val result: ResultHolder<SubmitStatRecordResult> =
            validateProfile(statItem.profileGuid)?.let {
                ResultHolder(
                    NetflixResult.withError(it),
                    statResult.traceId,
                )
            } ?: statResult
        // hadCallback records whether a submitStatNow caller was waiting, and it is passed to the
        // stats logger.
        logAndInvokeCallbacks(result, statItem, queuedCallback != null, queuedCallback?.callback)
    }

    private fun logAndInvokeCallbacks(
        result: ResultHolder<SubmitStatRecordResult>,
        statItem: Stat,
        hadCallback: Boolean,
        callback: Callback<SubmitStatRecordResult>?,
    ) {
        Log.d(NFSDK_STATS, "logAndInvokeCallbacks $statItem")
        // The callback always runs on the main thread through a fresh MainScope, whatever thread
        // finished the stat.
        if (callback != null) {
            // Propagate to main thread
            val callbackResult = result.result // need local variable to pass into the lambda
            MainScope().launch {
                val errorCode = callbackResult.error?.code ?: 0
                val statItemName = callbackResult.data?.submittedStat?.name
                val statItemValue = callbackResult.data?.submittedStat?.value
                Log.d(
                    NFSDK_STATS,
                    "Callback result for statItem($statItemName, $statItemValue) is $errorCode",
                )
                callback.onResult(callbackResult)
            }
        } else {
            Log.d(NFSDK_STATS, "Callback is null for stat $statItem")
        }
        // Logging happens whether or not a callback exists, so each finished stat produces one
        // result log entry.
        logSubmitStatResult(result.result.error?.code, statItem, hadCallback, result.traceId)
    }

    /**
     * Validates the current user profile.
     *
     * @param callerGuid If provided, will check if the active profile is the same as this GUID. Pass null to skip this check.
     * @return An error code if validation fails, otherwise null.
     */
    private fun validateProfile(callerGuid: String? = null): Int? {
        // Checks run in this order: no agent gives -2, no active profile gives -3, and a different
        // active profile gives -4.
        val userAgent = currentUserAgent ?: return -2
        if (userAgent.currentProfileGuid == null) {
            return -3
        }
        if (callerGuid != null && userAgent.currentProfileGuid != callerGuid) {
            return -4
        }
        return null
    }

    /**
     * Sends all pending stats for a given profile GUID to the server.
     * It fetches stats from the database in batches and processes them. This function
     * will loop as long as the profile is the currently active one and there are stats to send.
     *
     * @param callerGuid The GUID of the profile for which stats should be sent.
     */
    private fun sendStats(callerGuid: String) {
        Log.d(NFSDK_STATS, "sendStats start callerGuid=$callerGuid, currentProfileGuid=${currentUserAgent?.currentProfileGuid}")
        // The loop stops when the database returns an empty batch or the active profile changes.
        // Rows left behind stay queued for a later send.
        var statToSend: List<Stat> = statsDb.nextBatch(callerGuid)
        while (currentUserAgent?.currentProfileGuid == callerGuid && statToSend.isNotEmpty()) {
            try {
                Log.d(NFSDK_STATS, "sendStats loop batch size: ${statToSend.size}")
                // Blocks the scope's single thread for the network call, so other database work
                // waits until it returns.
                val statResults = SubmitStatsRequest.send(currentUserAgent!!, statToSend, callerGuid)
                // Results are matched to stats by position: results[i] finishes statToSend[i].
                statResults.results.forEachIndexed { index, statResult -> finishSubmitStat(statResult, statToSend[index]) }
            } catch (se: Exception) {
                Log.d(NFSDK_STATS, "StatsException $se")
                // Only StatsException carries its own code; any other exception is reported as -1.
                val errorCode = if (se is StatsException) se.errorCode else -1
                // For each stat in the failed batch: one with a waiting callback is always
                // finished with the error; with -8 a stat that StatUtils.shouldRetry allows goes
                // back into the queue; with -7 a stat with no waiting callback stays in the
                // database; every other case is finished with the error.
                statToSend.forEach {
                    // Stats that still have a pending callback always get their result
                    if (pendingCallbacks[it.uniqueKey] != null) {
                        finishSubmitStat(
                            ResultHolder(
                                NetflixResult.withError(errorCode),
                                null,
                            ),
                            it,
                        )
                    } else if (errorCode == -8 && StatsMapper.isFresh(it)) {
                        // Requeued rows are not sent again in this pass, because the loop breaks
                        // below. They wait for the next scheduleSend.
                        statsDb.requeue(it)
                    } else if (errorCode != -7) {
                        finishSubmitStat(
                            ResultHolder(
                                NetflixResult.withError(errorCode),
                                null,
                            ),
                            it,
                        )
                    }
                }
                // Code -7 is not reported as an exception. All other codes are reported once per
                // batch, tagged with the first stat's requestUuid.
                if (errorCode != -7) {
                    handleException(errorCode, se, statToSend.first().uniqueKey)
                }
                // Any failure ends the whole pass, and later batches wait for the next trigger
                // such as a submit or a network becoming available.
                break
            }

            // fetch the next batch and try again
            statToSend = statsDb.nextBatch(callerGuid)
        }
        // Clean up job
        jobs.remove(callerGuid)
        Log.d(NFSDK_STATS, "sendStats end")
    }

    private fun handleException(
        errorCode: Int,
        exception: Exception,
        callerGuid: String?,
    ) {
        Log.e(NFSDK_STATS, "handleException $errorCode, $exception")
        // In debug builds the stack trace is printed as well as logged.
        if (DebugUtils.isDebug()) {
            exception.printStackTrace()
        }
        // Each handled exception goes both to the crash reporter and to the stats logger with its
        // code and id.
        val crashReporting = CrashReporterProvider.crashReporter()
        crashReporting.logHandledException(exception)
        statsCollector.logException(errorCode, exception, callerGuid)
    }

    private fun logSubmitStatResult(
        resultCode: Int?,
        statItem: Stat,
        hadCallback: Boolean,
        userData: String?,
    ) {
        Log.d(NFSDK_STATS, "logSubmitStatResult $statItem")
        // A null code means success: nothing is logged as an error, and the stats logger receives
        // 0.
        if (resultCode != null) {
            Log.e(
                NFSDK_STATS,
                "submitStat(\"${statItem.name}\", ${statItem.value.toInt()}) " +
                    "failed with error code $resultCode",
            )
        }
        statsCollector.logSubmitStatResult(
            statItem,
            resultCode ?: 0,
            hadCallback,
            userData,
        )
    }

    companion object {
        private const val NFSDK_STATS = "nf_stats"

        /**
         * Deletes stats of profiles that no longer belong to the current account.
         * This is called when a user logs in.
         * @param submitter The current stat submitter instance.
         */
        internal fun cleanupStatsFromOldAccount(submitter: StatsClientImpl) {
            Log.d(NFSDK_STATS, "cleanupStatsFromOldAccount")
            // With no user agent or profile list, nothing is deleted.
            val allProfileGuids: Array<UserProfile>? = submitter.currentUserAgent?.allProfiles
            if (allProfileGuids != null) {
                // Example: the account has profiles {A, B} and the database holds stats for {A,
                // C}; only C's stats are collected and deleted.
                val profileGuids = allProfileGuids.map { it.profileGuid }.toSet()

                // Runs on the scope so the cleanup cannot interleave with a send pass or an
                // insert.
                submitter.scope.launch {
                    val allProfileGuidsInDb = submitter.statsDb.getProfileGuids()
                    val statsToDelete = mutableListOf<Stat>()
                    allProfileGuidsInDb.forEach {
                        if (!profileGuids.contains(it)) {
                            val stats = submitter.statsDb.getStatsForProfile(it)
                            Log.d(NFSDK_STATS, "Deleting ${stats.size} stat entries for profile $it")
                            statsToDelete.addAll(stats)
                        }
                    }
                    if (statsToDelete.isNotEmpty()) {
                        submitter.statsDb.deleteAll(statsToDelete)
                        Log.d(NFSDK_STATS, "cleanupStatsFromOldAccount: deleted ${statsToDelete.size} stats")
                    } else {
                        Log.d(NFSDK_STATS, "cleanupStatsFromOldAccount: nothing to delete")
                    }
                    // Every deleted stat is logged as failed with -3 and without a callback; these
                    // rows never reach the server.
                    statsToDelete.forEach { submitter.statsCollector.logSubmitStatResult(it, -3, false, null) }
                }
            }
        }

        /**
         * Cleans up pending callbacks during logout or profile change.
         * It cancels all timers, invokes pending callbacks with an error, and removes the stats from the DB.
         * @param submitter The current stat submitter instance.
         * @param errorCode The error code to use for the callbacks.
         */
        private fun cleanupPendingCallbacks(
            submitter: StatsClientImpl,
            errorCode: Int,
        ) {
            Log.d(NFSDK_STATS, "cleanupPendingCallbacks start")
            val statsToDelete = mutableListOf<Stat>()
            // Callers are answered at once with errorCode on the listener's thread, and the
            // callbacks themselves are posted to the main thread.
            submitter.pendingCallbacks.keys.mapNotNull { submitter.pendingCallbacks.remove(it) }.forEach {
                val stat = it.stat
                Log.d(NFSDK_STATS, "Early return callback for $stat")
                // Cancelled first so the timeout cannot answer the same caller a second time with
                // -6.
                it.timerTask.cancel()
                submitter.logAndInvokeCallbacks(
                    ResultHolder(
                        NetflixResult.withError(errorCode),
                        null,
                    ),
                    stat,
                    true,
                    it.callback,
                )
                // Collected here and deleted later on the scope, so the deletes are serialized
                // with sends. A send that later sees a deleted row gets 0 from delete and skips
                // reporting.
                statsToDelete.add(stat)
            }
            // Each entry was removed before it was answered, so a later finishSubmitStat for these
            // stats finds no callback.
            submitter.scope.launch {
                statsToDelete.forEach { stat ->
                    Log.d(NFSDK_STATS, "cleanupPendingCallbacks: $stat deleted")
                    submitter.statsDb.delete(stat)
                }
            }
            Log.d(NFSDK_STATS, "cleanupPendingCallbacks end")
        }

        private fun writeStatToDb(
            submitter: StatsClientImpl,
            stat: Stat,
        ) {
            // Runs on the scope's thread, called from the coroutines launched by the submit
            // methods.
            submitter.statsDb.insert(stat)
            Log.d(NFSDK_STATS, "writeStatToDb $stat")
        }

        private fun invokeCallbackOnMain(
            submitter: StatsClientImpl,
            callback: Callback<AggregatedStat>,
            result: NetflixResult<AggregatedStat>,
        ) {
            // A new MainScope per call keeps the callback off the worker and timer threads.
            MainScope().launch {
                callback.onResult(result)
            }
        }

        /**
         * Login removes stats of profiles outside the account; logout answers waiting callers with
         * -3, and a user-triggered profile change answers them with -4.
         */
        private fun registerUserListener(submitter: StatsClientImpl) {
            val userListener =
                object : SimpleUserStatusListener() {
                    override fun onLogin() {
                        Log.d(NFSDK_STATS, "onLogin")
                        cleanupStatsFromOldAccount(submitter)
                    }

                    override fun onLogout(reason: UserAgent.LogoutReason) {
                        Log.d(NFSDK_STATS, "onLogout")
                        cleanupPendingCallbacks(submitter, -3)
                    }

                    override fun onProfileChange(userActionTriggered: Boolean) {
                        Log.d(NFSDK_STATS, "onProfileChange $userActionTriggered")
                        // Profile changes that the user did not trigger leave pending callbacks in
                        // place; their stats may still end with -4 through validateProfile in
                        // finishSubmitStat.
                        if (userActionTriggered) {
                            cleanupPendingCallbacks(submitter, -4)
                        }
                    }
                }
            submitter.userStatusListener = userListener
            // Called only from onUserAgentReady, after currentUserAgent has been set.
            submitter.currentUserAgent!!.addListener(submitter.userStatusListener)
        }
    }
}
