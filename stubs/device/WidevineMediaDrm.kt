/*
 * Stand-in for the device's Widevine DRM (a device, not rebuilt): a Robolectric shadow of
 * android.media.MediaDrm that supports the Widevine scheme and gives this device's system id and
 * device-unique id (random once per process, as one device keeps its own). [supported] = false
 * plays a device without Widevine. Registered for the tests in src/test/resources/robolectric.properties.
 */
package device

import android.media.MediaDrm
import android.media.UnsupportedSchemeException
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.security.SecureRandom
import java.util.UUID

@Implements(MediaDrm::class)
class WidevineMediaDrm {
    @Implementation
    fun __constructor__(uuid: UUID) {
        if (!isCryptoSchemeSupported(uuid)) throw UnsupportedSchemeException("scheme $uuid not on this device")
    }

    @Implementation
    fun getPropertyString(name: String): String = when (name) {
        "systemId" -> SYSTEM_ID
        MediaDrm.PROPERTY_VENDOR -> "stand-in"
        MediaDrm.PROPERTY_VERSION -> "1.0"
        else -> ""
    }

    @Implementation
    fun getPropertyByteArray(name: String): ByteArray =
        if (name == MediaDrm.PROPERTY_DEVICE_UNIQUE_ID) deviceUniqueId.copyOf() else ByteArray(0)

    @Implementation
    fun close() {
    }

    companion object {
        val WIDEVINE: UUID = UUID.fromString("edef8ba9-79d6-4ace-a3c8-27dcd51d21ed")
        const val SYSTEM_ID = "4445"

        @Volatile
        var supported = true

        val deviceUniqueId: ByteArray = ByteArray(32).also { SecureRandom().nextBytes(it) }

        @JvmStatic
        @Implementation
        fun isCryptoSchemeSupported(uuid: UUID): Boolean = supported && uuid == WIDEVINE
    }
}
