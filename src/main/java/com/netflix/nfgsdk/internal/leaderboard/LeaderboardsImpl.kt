/*
 * Implements the client-facing leaderboard API by running each fetch as a coroutine on a shared IO
 * scope and answering through the caller's callback. Every fetch method logs the request and
 * launches a coroutine. In it, statusFor checks preconditions, a request object does the work, and
 * a deliver helper logs the response status and calls the callback on the main thread. Exceptions
 * are turned into a status with LeaderboardRequest.statusFromException and are logged by logError.
 * userAgent is set only once the service manager reports initialization, and at that point a
 * UserSessionListener is registered that cancels and replaces the scope on logout and replaces it
 * on login.
 */
package com.netflix.nfgsdk.internal.leaderboard

import com.netflix.android.api.common.FetchDirection
import com.netflix.android.api.leaderboard.LeaderboardEntry
import com.netflix.android.api.leaderboard.LeaderboardInfo
import com.netflix.android.api.leaderboard.LeaderboardPage
import com.netflix.android.api.leaderboard.LeaderboardStatus
import com.netflix.android.api.leaderboard.Leaderboards
import com.netflix.android.api.leaderboard.Leaderboards.LeaderboardEntriesCallback
import com.netflix.android.api.leaderboard.Leaderboards.LeaderboardEntriesResult
import com.netflix.android.api.leaderboard.Leaderboards.LeaderboardEntryCallback
import com.netflix.android.api.leaderboard.Leaderboards.LeaderboardEntryResult
import com.netflix.android.api.leaderboard.Leaderboards.LeaderboardInfoCallback
import com.netflix.android.api.leaderboard.Leaderboards.LeaderboardInfoResult
import com.netflix.cl.model.game.LeaderboardService
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.InitializationListener
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import com.netflix.mediaclient.util.DebugConfig
import com.netflix.mediaclient.util.StringUtils
import com.netflix.nfgsdk.internal.NetflixSdkProvider
import com.netflix.nfgsdk.internal.leaderboard.logging.LeaderboardLogger
import com.netflix.nfgsdk.internal.leaderboard.request.CurrentPlayerEntryRequest
import com.netflix.nfgsdk.internal.leaderboard.request.EntriesAroundPlayerRequest
import com.netflix.nfgsdk.internal.leaderboard.request.LeaderboardInfoRequest
import com.netflix.nfgsdk.internal.leaderboard.request.LeaderboardRequest
import com.netflix.nfgsdk.internal.leaderboard.request.MoreEntriesRequest
import com.netflix.nfgsdk.internal.leaderboard.request.TopEntriesRequest
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Leaderboard Implementation class.
 *
 * @param leaderboardCl the leaderboard instrumentation wrapper.
 * @param netflixSdk SDK provider.
 */
internal class LeaderboardsImpl (
    private val leaderboardCl: LeaderboardLogger,
    netflixSdk: NetflixSdkProvider,
) : Leaderboards {

    /**
     * Mutable because UserSessionListener swaps it. Each launch uses whatever scope is current at
     * call time. The SupervisorJob keeps one failed request from cancelling the others, and IO
     * suits the network-bound request objects.
     */
    var scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Assigned only from onInitialized. statusFor checks isInitialized before any request reads
     * it, so fetches made earlier get ERROR_PLATFORM_NOT_INITIALIZED instead of throwing.
     */
    lateinit var userAgent: UserAgent

    /**
     * Registers for initialization so that userAgent and the session listener are wired up when
     * the service manager is ready.
     */
    init {
        netflixSdk.let {
            it.serviceManager().addInitializationListener(object : InitializationListener {
                override fun onInitialized(userAgent: UserAgent) {
                    // Must be assigned before addUserStatusListener, which reads
                    // leaderboard.userAgent.
                    this@LeaderboardsImpl.userAgent = userAgent
                    Log.d(TAG, "onInitialized")
                    addUserStatusListener(this@LeaderboardsImpl)
                }

                // Failure is only logged, so userAgent stays uninitialized and every later fetch
                // is answered with ERROR_PLATFORM_NOT_INITIALIZED.
                override fun onInitializationFailed(status: Status) {
                    Log.e(TAG, "onInitializationFailed $status")
                }
            })
        }
    }

    /**
     * The request is logged on the caller's thread, and the rest runs on the scope. A failed
     * precondition, a request result and a caught exception each end in deliverEntry with the
     * service value fetchUser.
     */
    override fun getCurrentPlayerEntry(leaderboardName: String, entryCallback: LeaderboardEntryCallback) {
        leaderboardCl.logRequest(LeaderboardService.fetchUser, leaderboardName)
        scope.launch {
            try {
                val status = statusFor(this@LeaderboardsImpl, leaderboardName)
                // Short-circuits without a network request and delivers a null entry with the
                // failing status.
                if (status != LeaderboardStatus.OK) {
                    deliverEntry(LeaderboardService.fetchUser, leaderboardName, entryCallback, status, null)
                    return@launch
                }
                val result = CurrentPlayerEntryRequest(leaderboardName, userAgent).execute()
                deliverEntry(LeaderboardService.fetchUser, leaderboardName, entryCallback, result.status, result.leaderboardEntry)
            } catch (e: Exception) {
                val status = LeaderboardRequest.statusFromException(e)
                logError(this@LeaderboardsImpl, status, "${LeaderboardService.fetchUser} $leaderboardName", e)
                deliverEntry(LeaderboardService.fetchUser, leaderboardName, entryCallback, status, null)
            }
        }
    }

    /**
     * count is passed to EntriesAroundPlayerRequest unchanged; only the leaderboard name is
     * checked here.
     */
    override fun getEntriesAroundCurrentPlayer(
        leaderboardName: String,
        count: Int,
        callback: LeaderboardEntriesCallback,
    ) {
        leaderboardCl.logRequest(LeaderboardService.fetchAroundUser, leaderboardName)
        scope.launch {
            // Here statusFor runs before the try, so only the request and its delivery are covered
            // by the catch below.
            val status = statusFor(this@LeaderboardsImpl, leaderboardName)
            if (status != LeaderboardStatus.OK) {
                deliverEntries(LeaderboardService.fetchAroundUser, leaderboardName, callback, status, null)
                return@launch
            }
            try {
                val result = EntriesAroundPlayerRequest(leaderboardName, count, userAgent).execute()
                deliverEntries(LeaderboardService.fetchAroundUser, leaderboardName, callback, result.status, result.page)
            } catch (e: Exception) {
                val status = LeaderboardRequest.statusFromException(e)
                logError(this@LeaderboardsImpl, status, "${LeaderboardService.fetchAroundUser} $leaderboardName", e)
                deliverEntries(LeaderboardService.fetchAroundUser, leaderboardName, callback, status, null)
            }
        }
    }

    /**
     * Follows the same flow as the entry fetches but answers with a LeaderboardInfo through
     * deliverInfo.
     */
    override fun getLeaderboardInfo(leaderboardName: String, callback: LeaderboardInfoCallback) {
        leaderboardCl.logRequest(LeaderboardService.fetchInfo, leaderboardName)
        scope.launch {
            try {
                val status = statusFor(this@LeaderboardsImpl, leaderboardName)
                if (status != LeaderboardStatus.OK) {
                    deliverInfo(LeaderboardService.fetchInfo, callback, leaderboardName, status, null)
                    return@launch
                }
                val result = LeaderboardInfoRequest(leaderboardName, userAgent).execute()
                deliverInfo(LeaderboardService.fetchInfo, callback, leaderboardName, result.status, result.info)
            } catch (e: Exception) {
                val status = LeaderboardRequest.statusFromException(e)
                logError(this@LeaderboardsImpl, status, "${LeaderboardService.fetchInfo} $leaderboardName", e)
                deliverInfo(LeaderboardService.fetchInfo, callback, leaderboardName, status, null)
            }
        }
    }

    /**
     * cursor, count and direction go to MoreEntriesRequest unchanged. Only the leaderboard name
     * and the user state are validated here.
     */
    override fun getMoreEntries(
        leaderboardName: String,
        cursor: String,
        count: Int,
        direction: FetchDirection,
        callback: LeaderboardEntriesCallback,
    ) {
        leaderboardCl.logRequest(LeaderboardService.fetchMore, leaderboardName)
        scope.launch {
            try {
                val status = statusFor(this@LeaderboardsImpl, leaderboardName)
                if (status != LeaderboardStatus.OK) {
                    deliverEntries(LeaderboardService.fetchMore, leaderboardName, callback, status, null)
                    return@launch
                }
                val result = MoreEntriesRequest(leaderboardName, cursor, count, direction, userAgent).execute()
                deliverEntries(LeaderboardService.fetchMore, leaderboardName, callback, result.status, result.page)
            } catch (e: Exception) {
                val status = LeaderboardRequest.statusFromException(e)
                logError(this@LeaderboardsImpl, status, "${LeaderboardService.fetchMore} $leaderboardName", e)
                deliverEntries(LeaderboardService.fetchMore, leaderboardName, callback, status, null)
            }
        }
    }

    /**
     * count is forwarded unchanged to TopEntriesRequest, and the resulting page or a null page is
     * delivered with the status.
     */
    override fun getTopEntries(leaderboardName: String, count: Int, callback: LeaderboardEntriesCallback) {
        leaderboardCl.logRequest(LeaderboardService.fetchTop, leaderboardName)
        scope.launch {
            try {
                val status = statusFor(this@LeaderboardsImpl, leaderboardName)
                if (status != LeaderboardStatus.OK) {
                    deliverEntries(LeaderboardService.fetchTop, leaderboardName, callback, status, null)
                    return@launch
                }
                val result = TopEntriesRequest(leaderboardName, count, userAgent).execute()
                deliverEntries(LeaderboardService.fetchTop, leaderboardName, callback, result.status, result.page)
            } catch (e: Exception) {
                val status = LeaderboardRequest.statusFromException(e)
                logError(this@LeaderboardsImpl, status, "${LeaderboardService.fetchTop} $leaderboardName", e)
                deliverEntries(LeaderboardService.fetchTop, leaderboardName, callback, status, null)
            }
        }
    }

    /**
     * Recreates the coroutine scope on login and cancels it on logout.
     */
    class UserSessionListener(private val leaderboard: LeaderboardsImpl) : UserStatusListener {

        /**
         * Any requests still running on the old scope are not cancelled here, only detached from
         * the field.
         */
        override fun onLogin() {
            // A fresh scope replaces the one used while logged out, so each session has its own
            // scope.
            leaderboard.scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        }

        /**
         * The message must stay exactly "user signed out", because logError compares it by string
         * to skip logging. A new scope is installed right away so that fetches made after logout
         * can still launch and receive a status.
         */
        override fun onLogout(logoutReason: UserAgent.LogoutReason?) {
            leaderboard.scope.cancel(CancellationException("user signed out"))
            leaderboard.scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        }

        /**
         * Nothing to do here, because statusFor reads currentProfileGuid on every request.
         */
        override fun onProfileChange(newProfile: Boolean) = Unit
    }

    /**
     * Deliver an entry result to the client
     *
     * This function will always execute, even if the coroutine was cancelled.
     *
     * @param leaderboardService the leaderboard service that was called.
     * @param leaderboardId the leaderboard the request was made for.
     * @param callback the client's callback for the result
     * @param status the status to provide to the client
     * @param entry the optional information for the client
     */
    private suspend fun deliverEntry(
        leaderboardService: LeaderboardService,
        leaderboardId: String,
        callback: LeaderboardEntryCallback,
        status: LeaderboardStatus,
        entry: LeaderboardEntry?,
    ) {
        // NonCancellable lets a coroutine cancelled by logout still log and invoke the callback,
        // so the client gets an answer instead of silence.
        withContext(NonCancellable) {
            leaderboardCl.logResponse(leaderboardService, leaderboardId, status.name)
            // The callback always runs on the main dispatcher, whatever thread the request
            // finished on.
            withContext(Dispatchers.Main) {
                callback.onResult(LeaderboardEntryResult(entry, status))
            }
        }
    }

    /**
     * Deliver an entries result to the client
     *
     * This function will always execute, even if the coroutine was cancelled.
     *
     * @param leaderboardService the leaderboard service that was called.
     * @param leaderboardId the leaderboard the request was made for.
     * @param callback the client's callback for the result
     * @param status the status to provide to the client
     * @param page the optional information for the client
     */
    private suspend fun deliverEntries(
        leaderboardService: LeaderboardService,
        leaderboardId: String,
        callback: LeaderboardEntriesCallback,
        status: LeaderboardStatus,
        page: LeaderboardPage?,
    ) {
        // Shared by the top, around-player and more-entries fetches. The page is null whenever the
        // status comes from a failed precondition or an exception.
        withContext(NonCancellable) {
            leaderboardCl.logResponse(leaderboardService, leaderboardId, status.name)
            withContext(Dispatchers.Main) {
                callback.onResult(LeaderboardEntriesResult(page, status))
            }
        }
    }

    /**
     * Deliver an info result to the client
     *
     * This function will always execute, even if the coroutine was cancelled.
     *
     * @param leaderboardService the leaderboard service that was called.
     * @param callback the client's callback for the result
     * @param leaderboardId the leaderboard the request was made for.
     * @param status the status to provide to the client
     * @param info the optional information for the client
     */
    private suspend fun deliverInfo(
        leaderboardService: LeaderboardService,
        callback: LeaderboardInfoCallback,
        leaderboardId: String,
        status: LeaderboardStatus,
        info: LeaderboardInfo?,
    ) {
        // Its parameter order differs from the other deliver helpers, with the callback before the
        // leaderboard id. Calls must match this order.
        withContext(NonCancellable) {
            leaderboardCl.logResponse(leaderboardService, leaderboardId, status.name)
            withContext(Dispatchers.Main) {
                callback.onResult(LeaderboardInfoResult(info, status))
            }
        }
    }

    private companion object {
        private const val TAG = "nf_leaderboard"

        /**
         * Checks run in order and the first match wins. For example, an empty name returns
         * ERROR_VALIDATION even before initialization. A valid name before init gives
         * ERROR_PLATFORM_NOT_INITIALIZED, and an initialized agent with a null currentProfileGuid
         * gives ERROR_USER_PROFILE_NOT_SELECTED.
         */
        private fun statusFor(leaderboard: LeaderboardsImpl, leaderboardId: String): LeaderboardStatus {
            return when {
                StringUtils.isEmpty(leaderboardId) -> LeaderboardStatus.ERROR_VALIDATION
                !leaderboard::userAgent.isInitialized -> LeaderboardStatus.ERROR_PLATFORM_NOT_INITIALIZED
                leaderboard.userAgent.currentProfileGuid == null -> LeaderboardStatus.ERROR_USER_PROFILE_NOT_SELECTED
                else -> LeaderboardStatus.OK
            }
        }

        private fun logError(
            leaderboard: LeaderboardsImpl,
            status: LeaderboardStatus,
            request: String,
            exception: Throwable,
        ) {
            // Only the cancellation raised by onLogout matches. Any other CancellationException or
            // message is logged like a normal error.
            if (exception is CancellationException && exception.message == "user signed out") {
                // user has signed out, the error is normal and can be ignored
                return
            }
            // Wraps the cause with the request label, built from the service value and the
            // leaderboard name, so logged errors identify which fetch failed.
            val e = LeaderboardException(request, exception)
            // Stack traces are printed only in debug builds. The instrumentation logger receives
            // the error either way.
            if (DebugConfig.isDebug) {
                e.printStackTrace()
            }
            leaderboard.leaderboardCl.logError(status, e)
        }

        /**
         * Requires userAgent to be initialized, which holds because it is called only from
         * onInitialized after the assignment.
         */
        private fun addUserStatusListener(leaderboard: LeaderboardsImpl) {
            leaderboard.userAgent.addListener(UserSessionListener(leaderboard))
        }
    }
}
