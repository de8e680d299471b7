/*
 * Runs cloud-save slot reads, writes and deletes for a profile and hands each outcome to a
 * caller-supplied callback. initialize must run first, since it sets the lateinit userAgent and
 * database and registers one network listener. The suspend methods build an operation, run its
 * task on Dispatchers.IO, and turn any exception into an ErrorResult through validateProfile,
 * reporting and logging it to the CloudSaveClient. Slot list fetching and conflict resolution are
 * instead launched on the manager's own scope and return at once.
 */
package app.alrenex

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.os.SystemClock
import app.zenvadex.ZenvaDexRepository
import callbacks.DeleteSlotCallback
import callbacks.DeleteSlotResult
import callbacks.ErrorCallback
import callbacks.ErrorResult
import callbacks.EventCallback
import callbacks.ReadSlotCallback
import callbacks.ReadSlotResult
import callbacks.ResultCallback
import callbacks.SaveResult2
import com.netflix.cl.model.game.CloudSaveReadType
import com.netflix.cl.model.game.CloudSaveWriteType
import com.netflix.games.storage.blobs.BlobContainer
import com.netflix.games.storage.blobs.ConflictResolution
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.zenvadex.db.Slot
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException
import logging.AccountInfo
import logging.CloudSaveClient
import time.TimeProvider

class ZenvaDexManager(
    applicationContext: Context,
    zenvaDexCl: AccountInfo
) {
    lateinit var userAgent: UserAgent
    lateinit var database: ZenvaDexRepository
    /**
     * Non-null once initialize has registered a listener, which stops later initialize calls from
     * registering a second one.
     */
    @JvmField
    var networkCallback: ConnectivityListener? = null
    @JvmField
    val zenvaDexCallback: CloudSaveClient = zenvaDexCl
    @JvmField
    val context: Context = applicationContext
    /**
     * Starts from TimeProvider and is reset to SystemClock.elapsedRealtime when the listener is
     * registered.
     */
    @JvmField
    var lastNetworkChangeTime: Long = TimeProvider.getCurrentTime()
    @JvmField
    val timeoutMillis: Int = 20000
    /**
     * SupervisorJob keeps one failed launched job from cancelling the others sharing this scope.
     */
    @JvmField
    val scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    @JvmField
    val signOutMessage: String = "user signed out"

    fun initialize(ua: UserAgent,
        db: ZenvaDexRepository
    ) {
        userAgent = ua
        database = db
        val agent: UserAgent = userAgent
        // Repeat calls still replace userAgent and database but skip registration, so the listener
        // keeps the first agent it was given.
        if (networkCallback == null) {
            Log.debug("nf_zenvadex_operationmanager", "setupNetworkListener loggedIn: ${agent.isUserLoggedIn()}")
            lastNetworkChangeTime = SystemClock.elapsedRealtime()
            val callback = ConnectivityListener(this, agent)
            networkCallback = callback
            val request = NetworkRequest.Builder()
                .addCapability(12)
                .addTransportType(1)
                .addTransportType(0)
                .build()
            val systemService = context.getSystemService(ConnectivityManager::class.java)
            (systemService as ConnectivityManager).registerNetworkCallback(request, callback)
        }
    }

    /**
     * Called from each suspend slot method's catch block with the status from validateProfile.
     */
    fun reportError(message: String, result: ErrorResult, err: Exception) {
        // Cancellation caused by signing out is expected and not reported
        if (err is CancellationException && err.message == signOutMessage) {
            return
        }
        Log.error("nf_zenvadex_operationmanager", "$message: $err")
        err.printStackTrace()
        zenvaDexCallback.reportError(result, err)
    }

    /**
     * Yields ERROR_UNKNOWN unless the profile changed: if the current profile guid is "B" while
     * the operation ran for "A", the result is ERROR_INTERRUPTED_BY_PROFILE_SWITCH.
     */
    fun validateProfile(profileGuid: String): ErrorResult {
        val result = ErrorResult.ERROR_UNKNOWN
        return if (profileGuid != userAgent.getCurrentProfileGuid()) {
            ErrorResult.ERROR_INTERRUPTED_BY_PROFILE_SWITCH
        } else {
            result
        }
    }

    suspend fun deleteSlot(slot: Slot, databaseManager: ZenvaDexRepository, callback: DeleteSlotCallback) {
        // Cancellation of the caller arrives as a CancellationException and is caught here too, so
        // it also ends as a DeleteSlotResult carrying a status.
        val result: DeleteSlotResult = try {
            // A slot without a stored request id gets a freshly generated one.
            val operation = DeleteSlotOperation(
                slot.profileGuid, slot.slotId, userAgent, context, databaseManager, zenvaDexCallback,
                slot.reqUuid ?: ReqUuidGenerator.generate()
            )
            withContext(Dispatchers.IO, DeleteSlotTask(operation))
        } catch (e: Exception) {
            val status = validateProfile(slot.profileGuid)
            reportError("deleteSlot(\"${slot.slotId}\") threw an exception", status, e)
            zenvaDexCallback.logWrite(CloudSaveWriteType.deleteSlot, slot.slotId, null, status.name)
            DeleteSlotResult(status)
        }
        // Runs after the try so that success and failure share one delivery path.
        runNonCancellable(DeleteResultLambda(callback, result))
    }

    suspend fun readSlot(
        profileGuid: String,
        slotId: String,
        reqUuid: String,
        databaseManager: ZenvaDexRepository,
        callback: ReadSlotCallback
    ) {
        val result: ReadSlotResult = try {
            val operation = ReadSlotOperation(profileGuid, slotId, userAgent, context, databaseManager, zenvaDexCallback, reqUuid)
            withContext(Dispatchers.IO, ReadSlotTask(operation))
        } catch (e: Exception) {
            val status = validateProfile(profileGuid)
            reportError("readSlot(\"$slotId\") threw an exception", status, e)
            zenvaDexCallback.logRead(CloudSaveReadType.readId, slotId, null, status.name)
            // Failures return a BlobContainer built from two nulls, so callers must check the
            // status before using its contents.
            ReadSlotResult(BlobContainer(null, null), status)
        }
        runNonCancellable(ReadResultLambda(callback, result))
    }

    suspend fun saveSlot(slot: Slot, force: Boolean, databaseManager: ZenvaDexRepository, callback: ErrorCallback) {
        val result: SaveResult2 = try {
            // slot.data!! throws when the slot has no data; that happens inside the try, so it
            // ends as a failed SaveResult2 rather than escaping.
            val operation = SaveSlotOperation(
                slot.profileGuid, slot.slotId, userAgent, context, databaseManager, slot.data!!, zenvaDexCallback,
                slot.reqUuid ?: ReqUuidGenerator.generate(), force
            )
            withContext(Dispatchers.IO, SaveSlotTask(operation))
        } catch (e: Exception) {
            val status = validateProfile(slot.profileGuid)
            zenvaDexCallback.logWrite(CloudSaveWriteType.saveSlot, slot.slotId, null, status.name, null)
            reportError("saveSlot(\"${slot.slotId}\") threw an exception", status, e)
            SaveResult2(status)
        }
        runNonCancellable(SaveResultLambda(result, callback))
    }

    /**
     * Returns at once; the outcome reaches the EventCallback from a coroutine on scope.
     */
    fun fetchSlotList(profileGuid: String, reqUuid: String, databaseManager: ZenvaDexRepository, callback: EventCallback) {
        scope.launch(block = FetchSlotListLambda(profileGuid, this, databaseManager, reqUuid, callback))
    }

    /**
     * Fire-and-forget like fetchSlotList; the chosen ConflictResolution goes to the launched block
     * along with the callback.
     */
    fun resolveSlotConflict(profileGuid: String, slotId: String, resolution: ConflictResolution, databaseManager: ZenvaDexRepository, callback: ResultCallback) {
        scope.launch(block = ResolveSlotConflictLambda(profileGuid, slotId, this, databaseManager, resolution, callback))
    }

    // Delivers results even when the calling coroutine has been cancelled
    suspend fun runNonCancellable(function: suspend () -> Unit) {
        // The three suspend slot methods call this last, once their result is fixed, so only
        // delivery is shielded, not the work.
        withContext(NonCancellable) { function() }
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
