/*
 * Implements the ZenvaDex cloud save API by running each slot operation as a coroutine on an IO
 * scope and handing its result back on the main thread. Each public method follows the same path.
 * It records a start with the CloudSaveClient and checks that a user agent and a profile exist. It
 * then runs a request object that shares the database, user agent and client, and any exception
 * becomes a status-only result plus a fail call. Operations can only pass the readiness check
 * after the user agent manager's initialization callback stores the agent, which also opens the
 * database. A logout observer clears the database, cancels the running scope and installs a fresh
 * one.
 */
package com.netflix.nfgsdk.internal.cloudsave

import com.netflix.android.api.zenvadex.ZenvaDex
import com.netflix.android.api.zenvadex.ZenvaDex.DeleteSlotCallback
import com.netflix.android.api.zenvadex.ZenvaDex.DeleteSlotResult
import com.netflix.android.api.zenvadex.ZenvaDex.GetSlotIdsCallback
import com.netflix.android.api.zenvadex.ZenvaDex.GetSlotIdsResult
import com.netflix.android.api.zenvadex.ZenvaDex.ReadSlotCallback
import com.netflix.android.api.zenvadex.ZenvaDex.ReadSlotResult
import com.netflix.android.api.zenvadex.ZenvaDex.ResolveConflictCallback
import com.netflix.android.api.zenvadex.ZenvaDex.ResolveConflictResult
import com.netflix.android.api.zenvadex.ZenvaDex.SaveSlotCallback
import com.netflix.android.api.zenvadex.ZenvaDex.SaveSlotResult
import com.netflix.android.api.zenvadex.ZenvaDexResolution
import com.netflix.android.api.zenvadex.ZenvaDexStatus
import com.netflix.android.api.zenvadex.ZenvaDexStatus.ERROR_INTERRUPTED_BY_PROFILE_SWITCH
import com.netflix.android.api.zenvadex.ZenvaDexStatus.ERROR_PLATFORM_NOT_INITIALIZED
import com.netflix.android.api.zenvadex.ZenvaDexStatus.ERROR_UNKNOWN
import com.netflix.android.api.zenvadex.ZenvaDexStatus.ERROR_USER_PROFILE_NOT_SELECTED
import com.netflix.android.api.zenvadex.ZenvaDexStatus.OK
import com.netflix.android.api.zenvadex.ExtendedSlotInfo
import com.netflix.android.api.zenvadex.SlotInfo
import com.netflix.cl.model.game.mobile.CloudSaveReadType
import com.netflix.cl.model.game.mobile.CloudSaveWriteType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.InitializationListener
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgent.LogoutReason
import com.netflix.mediaclient.service.user.UserStatusListener
import com.netflix.mediaclient.util.DebugFlags
import com.netflix.nfgsdk.internal.NetflixSdk
import com.netflix.nfgsdk.internal.cloudsave.cl.CloudSaveClient
import com.netflix.nfgsdk.internal.cloudsave.db.ZenvaDexDatabase
import com.netflix.nfgsdk.internal.cloudsave.requests.DeleteSlotRequest
import com.netflix.nfgsdk.internal.cloudsave.requests.GetSlotIdsRequest
import com.netflix.nfgsdk.internal.cloudsave.requests.ReadSlotRequest
import com.netflix.nfgsdk.internal.cloudsave.requests.ResolveConflictRequest
import com.netflix.nfgsdk.internal.cloudsave.requests.SaveSlotRequest
import com.netflix.nfgsdk.internal.cloudsave.requests.ServerErrorReporter
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The same CloudSaveClient records start and fail events here and is also handed to the database
 * and to every request object.
 */
class ZenvaDexImpl(
    private val zenvaDexClient: CloudSaveClient,
    private val netflixSdk: NetflixSdk
) : ZenvaDex {
    /**
     * Null until onInitialized runs; checkStatus reports ERROR_PLATFORM_NOT_INITIALIZED while it
     * is null, and the later !! uses in each method run only after checkStatus returned OK.
     */
    var userAgent: UserAgent? = null
    val database: ZenvaDexDatabase
    /**
     * A var because UserStatusObserver replaces it on login and logout; each public method reads
     * it at the moment it launches. SupervisorJob keeps one failing request from cancelling the
     * others.
     */
    var scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    init {
        // Built here but opened only in onInitialized, once a user agent exists.
        database = ZenvaDexDatabase(netflixSdk.gameAppContext.applicationContext, zenvaDexClient)

        netflixSdk.getUserAgentManager().addInitializationListener(object : InitializationListener {
            override fun onInitializationFailed(status: Status) {
                Log.e(
                    "nf_zenvadex",
                    "onInitializationFailed " + status
                )
            }

            override fun onInitialized(agent: UserAgent) {
                userAgent = agent
                // The database is opened before the error report below is launched with it.
                database.open()
                Log.d("nf_zenvadex", "onInitialized")
                // Relies on userAgent having been assigned two lines above, since listenForLogout
                // dereferences it with !!.
                listenForLogout()
                scope.launch { ServerErrorReporter.handler.report(null, database) }
            }
        })
    }

    private fun listenForLogout() {
        // Only called from onInitialized after userAgent is assigned, so the !! holds there.
        userAgent!!.addListener(UserStatusObserver(this))
    }

    override fun saveSlot(
        slotId: String,
        slotInfo: SlotInfo,
        callback: SaveSlotCallback
    ) {
        scope.launch {
            // Stays "" until the readiness check passes. A failure before that point keeps "", and
            // profileStatus then keeps the given status.
            var profileId = ""
            // Here start sits inside the try, so a failure from it also becomes a SaveSlotResult;
            // the read, resolve and delete methods call start before their try.
            val result = try {
                zenvaDexClient.start(
                    CloudSaveWriteType.saveSlot, slotId, null, slotInfo.dataBytes
                )

                val readiness = checkStatus()
                // When not ready, the status is returned without running a request; for example, a
                // missing profile gives ERROR_USER_PROFILE_NOT_SELECTED.
                if (readiness != OK) saveSlotResult(readiness) else {
                    // If the profile becomes null between checkStatus and this line, the !! throws
                    // while profileId is still unset, so the catch reports ERROR_UNKNOWN instead
                    // of a profile switch.
                    profileId = userAgent!!.currentProfileGuid!!
                    SaveSlotRequest(
                        profileId, slotId, userAgent!!, netflixSdk, database, slotInfo, zenvaDexClient
                    ).execute()
                }
            } catch (ex: Exception) {
                // Example: a save started under profile A that throws after the user moved to
                // profile B yields ERROR_INTERRUPTED_BY_PROFILE_SWITCH; with no switch it stays
                // ERROR_UNKNOWN.
                val status = profileStatus(profileId, ERROR_UNKNOWN)
                zenvaDexClient.fail(
                    CloudSaveWriteType.saveSlot,
                    slotId, null, status.name, null
                )
                logFailure("saveSlot(\"$slotId\") threw an exception", status, ex)
                saveSlotResult(status)
            }.apply {
                // apply makes the try/catch value itself the receiver, so the callback gets either
                // the request's result or the error result built in the catch.
                runOnMainThread { callback.onResult(this) }
            }
        }
    }

    override fun getSlotIds(
        callback: GetSlotIdsCallback
    ) {
        scope.launch {
            var profileId = ""
            val result = try {
                zenvaDexClient.start(CloudSaveReadType.getIds)

                val readiness = checkStatus()
                // The slot id list is empty whenever no request runs, here and in the catch below.
                if (readiness != OK) getSlotIdsResult(readiness, listOf()) else {
                    profileId = userAgent!!.currentProfileGuid!!
                    GetSlotIdsRequest(
                        profileId, userAgent!!, netflixSdk, database, zenvaDexClient
                    ).execute()
                }
            } catch (ex: Exception) {
                val status = profileStatus(profileId, ERROR_UNKNOWN)
                logFailure("getSlotIds() threw an exception", status, ex)
                zenvaDexClient.fail(
                    CloudSaveReadType.getIds,
                    null, null, status.name
                )
                getSlotIdsResult(status, listOf())
            }.apply {
                runOnMainThread { callback.onResult(this) }
            }
        }
    }

    override fun readSlot(
        slotId: String,
        callback: ReadSlotCallback
    ) {
        scope.launch {
            // Runs before the try, so only failures after this point go through the catch below.
            zenvaDexClient.start(CloudSaveReadType.readId, slotId)
            var profileId = ""
            val result = try {
                val readiness = checkStatus()
                if (readiness != OK) readSlotResult(readiness) else {
                    profileId = userAgent!!.currentProfileGuid!!
                    ReadSlotRequest(
                        profileId, slotId, userAgent!!, netflixSdk, database, zenvaDexClient
                    ).execute()
                }
            } catch (ex: Exception) {
                val status = profileStatus(profileId, ERROR_UNKNOWN)
                logFailure("readSlot(\"$slotId\") threw an exception", status, ex)
                zenvaDexClient.fail(
                    CloudSaveReadType.readId,
                    slotId, null, status.name
                )
                readSlotResult(status)
            }.apply {
                runOnMainThread { callback.onResult(this) }
            }
        }
    }

    override fun resolveConflict(
        slotId: String,
        resolution: ZenvaDexResolution,
        callback: ResolveConflictCallback
    ) {
        scope.launch {
            // The resolution value itself is what start records as the operation type, and fail
            // below receives it the same way.
            zenvaDexClient.start(resolution, slotId)
            var profileId = ""
            val result = try {
                val readiness = checkStatus()
                if (readiness != OK) resolveConflictResult(readiness) else {
                    profileId = userAgent!!.currentProfileGuid!!
                    ResolveConflictRequest(
                        profileId, slotId, userAgent!!, netflixSdk, database, resolution, zenvaDexClient
                    ).execute()
                }
            } catch (ex: Exception) {
                val status = profileStatus(profileId, ERROR_UNKNOWN)
                logFailure("resolveConflict(\"" + slotId + "\") threw an exception", status, ex)
                zenvaDexClient.fail(resolution, slotId, null, status.name)
                resolveConflictResult(status)
            }.apply {
                runOnMainThread { callback.onResult(this) }
            }
        }
    }

    override fun deleteSlot(
        slotId: String,
        callback: DeleteSlotCallback
    ) {
        scope.launch {
            zenvaDexClient.start(CloudSaveWriteType.deleteSlot, slotId, null)
            var profileId = ""
            val result = try {
                val readiness = checkStatus()
                if (readiness != OK) deleteSlotResult(readiness) else {
                    profileId = userAgent!!.currentProfileGuid!!
                    DeleteSlotRequest(
                        profileId, slotId, userAgent!!, netflixSdk, database, zenvaDexClient
                    ).execute()
                }
            } catch (ex: Exception) {
                val status = profileStatus(profileId, ERROR_UNKNOWN)
                logFailure("deleteSlot(\"" + slotId + "\") threw an exception", status, ex)
                zenvaDexClient.fail(
                    CloudSaveWriteType.deleteSlot,
                    slotId, null, status.name
                )
                deleteSlotResult(status)
            }.apply {
                runOnMainThread { callback.onResult(this) }
            }
        }
    }

    /**
     * Registered in listenForLogout; it only swaps the impl's scope and clears its database,
     * holding no state of its own.
     */
    class UserStatusObserver(private val zenvaDex: ZenvaDexImpl) : UserStatusListener {
        override fun onLogin() {
            // The previous scope is not cancelled here, so coroutines already launched on it keep
            // running.
            zenvaDex.scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        }

        override fun onLogout(logoutReason: LogoutReason?) {
            zenvaDex.scope.apply {
                // Passing NonCancellable as the job means this coroutine is not a child of the
                // scope's job, so the cancel on the next line does not stop the clear.
                launch(NonCancellable) { zenvaDex.database.clear() }
                // This message is the one logFailure compares against to skip logging and
                // reporting.
                cancel(CancellationException("user signed out"))
            }
            // Without a new scope, later launches on the cancelled one would never run their
            // bodies, and their callbacks would never fire.
            zenvaDex.scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        }

        /**
         * Profile changes are not acted on here; a switch only shows up through profileStatus when
         * a request fails.
         */
        override fun onProfileChange(success: Boolean) = Unit
    }

    private fun deleteSlotResult(status: ZenvaDexStatus): DeleteSlotResult {
        return DeleteSlotResult(status)
    }

    private fun saveSlotResult(status: ZenvaDexStatus): SaveSlotResult {
        return SaveSlotResult(status)
    }

    private fun readSlotResult(status: ZenvaDexStatus): ReadSlotResult {
        // Status-only read result: both slot info fields are null.
        return ReadSlotResult(ExtendedSlotInfo(null, null), status)
    }

    private fun getSlotIdsResult(
        status: ZenvaDexStatus,
        slotIds: List<String>
    ): GetSlotIdsResult {
        return GetSlotIdsResult(slotIds, status)
    }

    private fun resolveConflictResult(status: ZenvaDexStatus): ResolveConflictResult {
        return ResolveConflictResult(status)
    }

    /**
     * Checks run in order, so a missing agent is reported as ERROR_PLATFORM_NOT_INITIALIZED even
     * though there is then no profile either.
     */
    private fun checkStatus(): ZenvaDexStatus {
        val agent = userAgent
        return if (agent == null) {
            ERROR_PLATFORM_NOT_INITIALIZED
        } else if (agent.currentProfileGuid == null) {
            ERROR_USER_PROFILE_NOT_SELECTED
        } else OK
    }

    // Reports a profile switch when the current profile is no longer the one
    // the request started with; otherwise keeps the given status.
    private fun profileStatus(profileId: String, status: ZenvaDexStatus): ZenvaDexStatus {
        // An empty profileId means the failure came before a profile was taken, so there is
        // nothing to compare. If the current profile is now null, for example "A" against null,
        // the ids differ and a switch is reported.
        return if (profileId.isEmpty() || profileId == userAgent?.currentProfileGuid) status
        else ERROR_INTERRUPTED_BY_PROFILE_SWITCH
    }

    private fun logFailure(
        message: String?,
        status: ZenvaDexStatus,
        ex: Throwable
    ) {
        // Skips both logging and error reporting only for a CancellationException carrying the
        // message onLogout uses; other cancellations and exceptions continue.
        if (ex is CancellationException && ex.message == "user signed out") return
        Log.e("nf_zenvadex", "$message: $ex")
        if (DebugFlags.DEBUG) {
            ex.printStackTrace() // Prints to STDERR.
        }
        // Every non-skipped failure is reported to the client with the status the caller computed,
        // after being logged.
        zenvaDexClient.reportError(status, ex)
    }

    /**
     * Each public method passes callback.onResult here, so callbacks always run on the main
     * dispatcher, never on the IO threads.
     */
    private suspend fun runOnMainThread(done: suspend () -> Unit) {
        // With NonCancellable, the callback will run even if the outer scope has been cancelled
        withContext(NonCancellable) {
            // Now jump to the main thread so the callback can run
            withContext(Dispatchers.Main) {
                done()
            }
        }
    }
}
