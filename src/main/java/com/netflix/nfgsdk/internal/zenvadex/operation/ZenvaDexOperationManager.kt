/*
 * Runs cloud-save slot operations for the signed-in profile and flushes pending events to the
 * cloud when a network becomes available. setupNetworkListener must run first, because it sets
 * userAgent and slotStore, which every operation reads. saveSlot, readSlot and deleteSlot suspend
 * in the caller's coroutine, while resolveConflict and getSlotIds launch in this manager's own
 * scope and return at once. Each builds a one-shot operation object and calls execute. Any
 * exception becomes an error result that is logged and reported, and the callback then receives
 * the outcome through ZenvaDexDefaults.runCallback.
 */
package com.netflix.nfgsdk.internal.zenvadex.operation

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import com.netflix.cl.model.game.CloudSaveReadType
import com.netflix.cl.model.game.CloudSaveWriteType
import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.games.internal.Clock
import com.netflix.games.metrics.GamesMetrics
import com.netflix.games.storage.blobs.ConflictResolution
import com.netflix.games.storage.blobs.DeletePlayerBlobResult
import com.netflix.games.storage.blobs.ReadPlayerBlobResult
import com.netflix.games.storage.blobs.WritePlayerBlobResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.DebugUtils
import com.netflix.nfgsdk.internal.zenvadex.ZenvaDexErrorType
import com.netflix.nfgsdk.internal.zenvadex.db.Slot
import com.netflix.nfgsdk.internal.zenvadex.db.SlotStore
import com.netflix.nfgsdk.internal.zenvadex.logging.ZenvaDexLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

internal class ZenvaDexOperationManager(
    private val zenvaDexLogger: ZenvaDexLogger,
    private val context: Context,
    override val coroutineContext: CoroutineContext,
    private val gamesMetrics: GamesMetrics
) : CoroutineScope {

    /**
     * Time of the last triggered flush. It is set at construction and reset when the listener is
     * registered, so no flush happens within the threshold after setup.
     */
    private var lastSyncTime = Clock.now()
    /**
     * Minimum gap between flushes, in Clock.now() units. The elapsed time must be strictly greater
     * than this value.
     */
    private val syncThresholdMs = 20000
    /**
     * Reading this before setupNetworkListener assigns it throws
     * UninitializedPropertyAccessException, and every operation reads it.
     */
    lateinit var userAgent: UserAgent
        private set
    lateinit var slotStore: SlotStore
        private set
    /**
     * Stays non-null after the first registration, so repeated setup calls never register a second
     * callback.
     */
    private var networkCallback: ConnectivityManager.NetworkCallback? = null
    /**
     * Matched exactly against a CancellationException message in reportError to silence sign-out
     * cancellations.
     */
    private val cancelMessage = "user signed out"

    fun setupNetworkListener(
        userAgent: UserAgent,
        slotStore: SlotStore
    ) {
        // Both properties are reassigned on every call, even when a callback already exists.
        // Inside the callback, however, userAgent refers to this call's parameter, while slotStore
        // is read from the property.
        this.userAgent = userAgent
        this.slotStore = slotStore

        if (networkCallback == null) {
            Log.d(
                "nf_zenvadex_operationmanager",
                "setupNetworkListener loggedIn: ${userAgent.currentProfileGuid != null}"
            )
            lastSyncTime = Clock.now()
            val callback = object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    // When metrics say syncing is not allowed, the callback returns without
                    // touching lastSyncTime.
                    if (!gamesMetrics.isSyncAllowed()) {
                        return
                    }

                    val currentTime = Clock.now()
                    val elapsedTime = currentTime - lastSyncTime
                    val profileId = userAgent.currentProfileGuid
                    // With lastSyncTime 1000 and currentTime 25000, elapsed is 24000 > 20000, so a
                    // flush starts. At 21000, elapsed is 20000, which is not greater, so nothing
                    // happens. With no profile, nothing happens and the timer is not reset.
                    if (profileId != null && elapsedTime > syncThresholdMs) {
                        // The flush runs in a fresh IO scope, not in this manager's scope. It
                        // therefore stays off the connectivity callback thread and is not
                        // cancelled along with coroutineContext.
                        CoroutineScope(Dispatchers.IO).launch {
                            Log.d(
                                "nf_zenvadex_operationmanager",
                                "network onAvailable:  sync pending events elapsedTime: $elapsedTime ($syncThresholdMs)"
                            )
                            val pendingEventSync = PendingEventSync(
                                profileId = profileId,
                                userAgent = userAgent,
                                slotStore = this@ZenvaDexOperationManager.slotStore,
                                zenvaDexLogger = zenvaDexLogger,
                                gamesMetrics = gamesMetrics
                            )
                            pendingEventSync.flushPendingEvents()
                        }
                        // Updated right after the launch, not after the flush finishes. Any
                        // availability event within the threshold is skipped even while a flush is
                        // still running.
                        lastSyncTime = currentTime
                    }
                }
            }

            networkCallback = callback

            // The request requires internet capability. Android matches a request that lists
            // several transports when a network has any one of them, so both Wi-Fi and cellular
            // networks trigger the callback.
            val request = NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .build()

            (context.getSystemService(ConnectivityManager::class.java) as ConnectivityManager)
                .registerNetworkCallback(request, callback)
        }
    }

    /**
     * Uses the slotStore argument, not the property. A slot with no game GUID falls back to
     * ZenvaDexDefaults.defaultKey. A null slot.data makes the !! throw inside the try, so it ends
     * as an error result.
     */
    suspend fun saveSlot(
        slot: Slot,
        forceWrite: Boolean,
        slotStore: SlotStore,
        callback: Callback<WritePlayerBlobResult>
    ) {
        val gameGuid = slot.gameGuid ?: ZenvaDexDefaults.defaultKey
        // Every Exception, including coroutine cancellation, is caught here. The callback
        // therefore always runs once with either the operation's result or an error code.
        val result: NetflixResult<WritePlayerBlobResult> = try {
            SaveSlotOperation(
                gameGuid = gameGuid,
                profileGuid = slot.profileGuid,
                slotId = slot.slotId,
                userAgent = userAgent,
                slotStore = slotStore,
                eventDataAccessor = slot.data!!,
                zenvaDexLogger = zenvaDexLogger,
                forceWrite = forceWrite,
                gamesMetrics = gamesMetrics
            ).execute()
        } catch (e: Exception) {
            // The write failure is logged before reportError runs. This log is written even for
            // sign-out cancellations, which reportError itself suppresses.
            val error = errorType(slot.profileGuid)
            zenvaDexLogger.logWrite(gameGuid, CloudSaveWriteType.saveSlot, slot.slotId, null, error, null, null)
            reportError("saveSlot(\"${slot.slotId}\") threw an exception", error, e)
            NetflixResult.withError(error.errorCode)
        }
        ZenvaDexDefaults.runCallback { callback.onResult(result) }
    }

    suspend fun readSlot(
        profileGuid: String,
        slotId: String,
        gameGuid: String,
        slotStore: SlotStore,
        callback: Callback<ReadPlayerBlobResult>
    ) {
        // Unlike the write paths, gameGuid arrives as a required string, so no default key
        // applies.
        val result: NetflixResult<ReadPlayerBlobResult> = try {
            ReadSlotOperation(
                profileGuid = profileGuid,
                slotId = slotId,
                userAgent = userAgent,
                slotStore = slotStore,
                zenvaDexLogger = zenvaDexLogger,
                gameGuid = gameGuid,
                gamesMetrics = gamesMetrics
            ).execute()
        } catch (e: Exception) {
            val error = errorType(profileGuid)
            reportError("readSlot(\"$slotId\") threw an exception", error, e)
            zenvaDexLogger.logRead(gameGuid, CloudSaveReadType.readId, slotId, null, error, null, null)
            NetflixResult.withError(error.errorCode)
        }
        ZenvaDexDefaults.runCallback { callback.onResult(result) }
    }

    suspend fun deleteSlot(
        slot: Slot,
        slotStore: SlotStore,
        callback: Callback<DeletePlayerBlobResult>
    ) {
        val gameGuid = slot.gameGuid ?: ZenvaDexDefaults.defaultKey
        val result: NetflixResult<DeletePlayerBlobResult> = try {
            // Passes deleteCloudData as false to the operation.
            val deleteResponse = DeleteSlotOperation(
                profileGuid = slot.profileGuid,
                slotId = slot.slotId,
                userAgent = userAgent,
                slotStore = slotStore,
                zenvaDexLogger = zenvaDexLogger,
                gameGuid = gameGuid,
                deleteCloudData = false,
                gamesMetrics = gamesMetrics
            ).execute()
            // The operation's response is converted to a NetflixResult here, inside the try, so a
            // failing conversion is also caught.
            deleteResponse.toResult()
        } catch (e: Exception) {
            val error = errorType(slot.profileGuid)
            reportError("deleteSlot(\"${slot.slotId}\") threw an exception", error, e)
            zenvaDexLogger.logWrite(gameGuid, CloudSaveWriteType.deleteSlot, slot.slotId, null, error, null, null)
            NetflixResult.withError(error.errorCode)
        }
        ZenvaDexDefaults.runCallback { callback.onResult(result) }
    }

    /**
     * Returns immediately. The work and the callback run in a coroutine launched in this manager's
     * scope.
     */
    fun resolveConflict(
        gameGuid: String,
        profileGuid: String,
        slotId: String,
        conflictResolution: ConflictResolution,
        slotStore: SlotStore,
        callback: Callback<Unit>
    ) {
        launch {
            val result: NetflixResult<Unit> = try {
                ResolveConflictOperation(
                    gameGuid = gameGuid,
                    profileGuid = profileGuid,
                    slotId = slotId,
                    userAgent = userAgent,
                    slotStore = slotStore,
                    conflictResolution = conflictResolution,
                    zenvaDexLogger = zenvaDexLogger,
                    gamesMetrics = gamesMetrics
                ).execute()
            } catch (e: Exception) {
                val error = errorType(profileGuid)
                reportError("resolveConflict(\"$slotId\") threw an exception", error, e)
                // The failure is logged under the chosen conflictResolution, with no slot result.
                zenvaDexLogger.logResolve(gameGuid, conflictResolution, slotId, null, error, null, null)
                NetflixResult.withError(error.errorCode)
            }
            ZenvaDexDefaults.runCallback { callback.onResult(result) }
        }
    }

    fun getSlotIds(
        profileGuid: String,
        gameGuid: String,
        slotStore: SlotStore,
        callback: Callback<List<String>>
    ) {
        // Like resolveConflict, this launches in the manager's scope. Its failure log carries no
        // slot id, because it covers the whole profile.
        launch {
            val result: NetflixResult<List<String>> = try {
                GetSlotIdsOperation(
                    profileGuid = profileGuid,
                    userAgent = userAgent,
                    slotStore = slotStore,
                    zenvaDexLogger = zenvaDexLogger,
                    gameGuid = gameGuid,
                    gamesMetrics = gamesMetrics
                ).execute()
            } catch (e: Exception) {
                val error = errorType(profileGuid)
                reportError("getSlotIds() threw an exception", error, e)
                zenvaDexLogger.logRead(gameGuid, CloudSaveReadType.getIds, null, null, error, null, null)
                NetflixResult.withError(error.errorCode)
            }
            ZenvaDexDefaults.runCallback { callback.onResult(result) }
        }
    }

    /**
     * If the profile that started the call is no longer current, the failure is blamed on a player
     * switch. For example, "A" against current "B", or "A" against a signed-out null, gives
     * INTERRUPTED_BY_PLAYER_SWITCH. Equal values, including both null, give INTERNAL.
     */
    private fun errorType(profileGuid: String?): ZenvaDexErrorType {
        return if (profileGuid != userAgent.currentProfileGuid) {
            ZenvaDexErrorType.INTERRUPTED_BY_PLAYER_SWITCH
        } else {
            ZenvaDexErrorType.INTERNAL
        }
    }

    private fun reportError(message: String, errorType: ZenvaDexErrorType, throwable: Throwable) {
        // Only a cancellation carrying exactly cancelMessage is silenced. Other cancellations and
        // any other exception still reach Log.e and logError.
        if (throwable is CancellationException && throwable.message == cancelMessage) {
            // don't log for user sign out
            return
        }

        Log.e("nf_zenvadex_operationmanager", "$message: $throwable")
        // The full stack trace is printed only in debug builds. Release builds get just the
        // one-line Log.e.
        if (DebugUtils.isDebug()) {
            throwable.printStackTrace()
        }
        zenvaDexLogger.logError(errorType, throwable, null)
    }

    companion object
}
