/*
 * Turns a result callback into a coroutine result: each callback logs and then resumes the
 * continuation with a Status. onStatus reports and forwards the status it receives, and onFailure
 * falls back to OK. onCheck compares the device signature with the stored one and flags the
 * session for update when they differ or an update is forced. Unless the report sheet is attached
 * to the root view, a flagged session gets the new signature saved and resumes with
 * DEVICE_ID_CHANGED instead of OK.
 */
package app.devicecheck

import app.lifecycle.StatusConstants
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.util.PreferenceStore
import com.netflix.mediaclient.util.ReportSheetLayout
import drm.widevine.ResultCallback
import kotlin.coroutines.Continuation

class StatusCallback(
    private val startTimeMillis: Long,
    private val continuation: Continuation<Status>,
    private val manager: AccountSession
) : ResultCallback {
    override fun onStatus(status: Status) {
        Log.error(logTag, statusPrefix + status)
        manager.report(status, StatusCallback.tag, null)
        continuation.resumeWith(Result.success(status))
    }

    override fun onCheck() {
        // Elapsed time since startTimeMillis is only logged and does not affect the result.
        val elapsed = System.currentTimeMillis() - startTimeMillis
        Log.debugFormat(logTag, elapsedLogMessage, elapsed)
        val isAttached = ReportSheetLayout.isAttached(manager.uiHost.rootView())
        val r = manager.deviceInfo
        // 1 = signature differs from the stored one, 2 = unchanged
        val code = if (r.signature != null && r.signature != r.storedSignature) 1 else 2
        Log.debug(logTag, resultPrefix + ErrorMessages.getMessage(code))
        var resultFlag = StatusConstants.OK
        val changed = code != 2
        if (changed || manager.forceUpdate) {
            Log.debug(logTag, flagPrefix + changed + separator + manager.forceUpdate)
            manager.updateRequired = true
        }
        // updateRequired may already be true from an earlier check, so this branch can run even
        // when nothing changed here; an attached report sheet skips saving and reporting.
        if (manager.updateRequired && !isAttached) {
            val ctx = manager.context
            val value = manager.deviceInfo
            PreferenceStore.putString(ctx, storageKey, value.signature)
            resultFlag = StatusConstants.DEVICE_ID_CHANGED
            manager.report(resultFlag!!, resultKey, null)
        }
        continuation.resumeWith(Result.success(resultFlag!!))
    }

    override fun onFailure() {
        Log.debug(logTag, noStatusMessage)
        continuation.resumeWith(Result.success(StatusConstants.OK))
    }

    companion object {
        private val elapsedLogMessage =
            DeviceIdFetchCallback.decodeString("")
        private val separator =
            DeviceIdFetchCallback.decodeString("")
        private val resultPrefix =
            DeviceIdFetchCallback.decodeString("")
        private val storageKey =
            DeviceIdFetchCallback.decodeString("")
        private val tag =
            DeviceIdFetchCallback.decodeString("")
        private val logTag =
            DeviceIdFetchCallback.decodeString("")
        private val statusPrefix =
            DeviceIdFetchCallback.decodeString("")
        private val noStatusMessage =
            DeviceIdFetchCallback.decodeString("")
        private val resultKey =
            DeviceIdFetchCallback.decodeString("")
        private val flagPrefix =
            DeviceIdFetchCallback.decodeString("")
    }
}
