/*
 * The device's identity: reads the Widevine system id and device-unique id through
 * android.media.MediaDrm and derives the ESN from them (DeviceConstants' prefix); the MSL entity authentication presents that
 * ESN. A device without Widevine, or whose DRM plugin gives no ids, fails the agent with the DRM
 * status the SDK's error screens know.
 */
package app.logging

import android.media.MediaDrm
import android.media.UnsupportedSchemeException
import app.platform.agent.AppHost
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.b.DeviceConstants
import com.netflix.mediaclient.b.DeviceInfo
import com.netflix.nfgsdk.internal.PlatformClientContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.security.MessageDigest
import java.util.UUID

class DeviceAgent(
    context: PlatformClientContext,
    val deviceInfo: DeviceInfo,
    dependencies: List<String>,
) : AppHost(context, dependencies) {
    @Volatile
    var esn: String? = null
        private set

    override fun start() {
        scope.launch(Dispatchers.IO) { reportStatus(readDrmIds()) }
    }

    private fun readDrmIds() = try {
        if (!MediaDrm.isCryptoSchemeSupported(WIDEVINE_SCHEME)) {
            CommonStatus.DRM_UNSUPPORTED_SCHEME
        } else {
            val drm = MediaDrm(WIDEVINE_SCHEME)
            val (systemId, deviceId) = try {
                drm.getPropertyString("systemId") to drm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID)
            } finally {
                drm.close()
            }
            if (systemId.isNullOrEmpty() || deviceId == null || deviceId.isEmpty()) {
                CommonStatus.WIDEVINE_PLUGIN_IN_BAD_STATE
            } else {
                val digest = MessageDigest.getInstance("SHA-256").digest(deviceId)
                val id = digest.joinToString("") { "%02X".format(it) }.take(ESN_ID_LENGTH)
                val dash = DeviceConstants.getDash()
                esn = DeviceConstants.getPrefix() + deviceInfo.getInfo("manufacturer").orEmpty().uppercase().take(5) + dash + systemId + dash + id
                deviceInfo.setInfo("systemId", systemId)
                deviceInfo.setInfo("esn", esn)
                Log.debug(TAG, "device ESN $esn")
                CommonStatus.OK
            }
        }
    } catch (e: UnsupportedSchemeException) {
        CommonStatus.DRM_UNSUPPORTED_SCHEME
    } catch (e: Exception) {
        Log.error(TAG, "reading DRM ids failed: $e")
        CommonStatus.WIDEVINE_PLUGIN_IN_BAD_STATE
    }

    companion object {
        private const val TAG = "nf_device"
        private const val ESN_ID_LENGTH = 32

        @JvmField
        val WIDEVINE_SCHEME: UUID = UUID.fromString("edef8ba9-79d6-4ace-a3c8-27dcd51d21ed")
    }
}
