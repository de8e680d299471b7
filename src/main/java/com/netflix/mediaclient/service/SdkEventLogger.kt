/*
 * Holds optional state set from other code and sends it, with device and package details, as
 * DebugEvent JSON when SDK init or logout is logged. Each event is flushed right after logging.
 * Exceptions are swallowed, so logging never disturbs the caller.
 */
package com.netflix.mediaclient.service

import android.content.Context
import android.os.Build
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.DebugEvent
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.util.JsonMapper
import com.netflix.mediaclient.util.AppInfo as PackageInfoUtils
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import org.json.JSONObject

/**
 * Logs SDK-level lifecycle events as debug events.
 */
object SdkEventLogger {
    /**
     * These three values stay null until their setters run. Each one is added to the init event
     * only when non-null, so it must be set before logSdkInit to appear.
     */
    private var deviceIdStore: NgpStoreApi.NgpDeviceIdStoreBlob? = null
    private var devMod: String? = null
    private var userState: String? = null

    @JvmStatic
    fun setDeviceIdStore(blob: NgpStoreApi.NgpDeviceIdStoreBlob?) { deviceIdStore = blob }
    @JvmStatic
    fun setDevMod(value: String?) { devMod = value }
    @JvmStatic
    fun setUserState(state: String?) { userState = state }

    @JvmStatic
    fun logSdkInit(context: Context, initStatus: Status) {
        try {
            val json = JSONObject().apply {
                put("type", SdkEventType.SdkInit.getTypeName())
                // The blob is serialized with JsonMapper and stored as a JSON string value, not as
                // a nested object.
                deviceIdStore?.let { put("deviceIdStore", JsonMapper.getMapper().toJson(it)) }
                put("ngpUserVer", "1.9.0+16.15156639")
                devMod?.let { put("devmod", it) }
                put("packageName", context.packageName)
                put("fingerPrint", Build.FINGERPRINT)
                put("android_api_level", Build.VERSION.SDK_INT)
                put("firstInstallTime", PackageInfoUtils.getFirstInstallTime(context))
                put("upgradeTime", PackageInfoUtils.getLastUpdateTime(context))
                // Only the numeric value of the status code is recorded.
                put("statusCode", initStatus.getStatusCode().getValue())
                userState?.let { put("userState", it) }
            }
            Logger.logEvent(DebugEvent(json))
            Logger.flush()
        } catch (e: Exception) {}
    }

    @JvmStatic
    fun logLogout(reason: String) {
        try {
            val json = JSONObject().apply {
                put("type", SdkEventType.Logout.getTypeName())
                put("reason", reason)
            }
            Logger.logEvent(DebugEvent(json))
            Logger.flush()
        } catch (e: Exception) {}
    }
}
