/*
 * The device model that the platform's sessions send, set once the device identity is built, and the
 * device-id blob that the shared store gave.
 */
package app.platform.agent

object SessionStore {
    @JvmStatic
    @Volatile
    var deviceModel: String? = null

    /** The shared store's device-id blob, as the device-id read last found it. */
    @JvmField
    @Volatile
    var deviceIdBlob: com.netflix.nfgsdk.internal.storage.NgpStoreApi.NgpDeviceIdStoreBlob? = null
}
