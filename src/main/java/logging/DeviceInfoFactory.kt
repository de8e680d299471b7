/*
 * Builds the device description the device agent starts from: maker, model, OS level and package,
 * as named items of a DeviceInfo; the agent adds the DRM ids and the ESN.
 */
package logging

import android.content.Context
import android.os.Build
import com.netflix.mediaclient.b.DeviceInfo

object DeviceInfoFactory {
    @JvmStatic
    fun create(context: Context): DeviceInfo? = MapDeviceInfo().apply {
        setInfo("manufacturer", Build.MANUFACTURER)
        setInfo("model", Build.MODEL)
        setInfo("sdkInt", Build.VERSION.SDK_INT.toString())
        setInfo("packageName", context.packageName)
    }

    private class MapDeviceInfo : DeviceInfo {
        private val items = java.util.concurrent.ConcurrentHashMap<String, String>()

        override fun setInfo(item: String, value: String?) {
            if (value == null) items.remove(item) else items[item] = value
        }

        override fun getInfo(item: String): String? = items[item]
    }
}
