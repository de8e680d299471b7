/*
 * The sign-in store the SDK's games on one device share: each game's NgpContentProvider keeps the
 * entries (SSO token, device-id token, profiles' feature flags, last shared sign-out, device-id
 * mutex) and is guarded by the ngpstore permission. A read asks every such provider on the device
 * and hands the callback the first answer it accepts; a write goes to all of them.
 */
package com.netflix.nfgsdk.internal.storage

import android.content.pm.PackageManager
import android.net.Uri
import com.netflix.mediaclient.service.AgentRepository
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.storage.cp.DeviceIdBlobStore
import com.netflix.nfgsdk.internal.storage.cp.DeviceIdMutex
import com.netflix.nfgsdk.internal.storage.cp.FeatureFlagsBlobStore
import com.netflix.nfgsdk.internal.storage.cp.FeatureFlagsStore
import com.netflix.nfgsdk.internal.storage.cp.LogoutBlobStore
import com.netflix.nfgsdk.internal.storage.cp.LogoutStore
import com.netflix.nfgsdk.internal.storage.cp.NgpDeviceIdStore
import com.netflix.nfgsdk.internal.storage.cp.NgpSsoBlobStore
import com.netflix.nfgsdk.internal.storage.cp.NgpSsoStore
import java.util.concurrent.Executors

class NgpStoreApi private constructor(private val environment: StoreEnvironment) {
    /** Reads one entry from one game's store. */
    fun interface Api {
        fun query(uri: Uri, key: String): String?
    }

    /** Told the entry read: isResponseValid decides which answer is taken, onNgpStoreReadDone gets it. */
    interface ReadCallback<T> {
        fun isResponseValid(response: T?): Boolean

        fun onNgpStoreReadDone(response: T?)
    }

    interface StoreReadCallback<T> : ReadCallback<T>

    open class StoreBlob {
        @JvmField
        var creationTimeInMs: Long = 0

        @JvmField
        var writer: String? = null

        fun getWriter(): String? = writer
    }

    class NgpSsoStoreBlob : StoreBlob() {
        @JvmField
        var ssoToken: String? = null

        override fun toString() = "NgpSsoStoreBlob(writer=$writer, creationTimeInMs=$creationTimeInMs)"
    }

    class NgpDeviceIdStoreBlob : StoreBlob() {
        @JvmField
        var deviceIdToken: String? = null

        override fun toString() = "NgpDeviceIdStoreBlob(writer=$writer, creationTimeInMs=$creationTimeInMs)"
    }

    class ProfileFeatureFlags {
        @JvmField
        var profileGuid: String? = null

        @JvmField
        var autoHandleToolTipShown: Boolean = false
    }

    class FeatureFlagsBlob : StoreBlob() {
        @JvmField
        var flags: List<ProfileFeatureFlags>? = null
    }

    class LogoutStoreBlob : StoreBlob() {
        @JvmField
        var sharedSignOutTime: Long = 0

        @JvmField
        var accountGuid: String? = null
    }

    private val api = Api { uri, key ->
        environment.platformContext().getAppContext().contentResolver
            .query(uri, arrayOf(key), null, null, null)
            ?.use { cursor -> if (cursor.moveToFirst()) cursor.getString(0) else null }
    }

    fun readSsoStore(callback: ReadCallback<NgpSsoStoreBlob>) = NgpSsoStore(environment, api).read(callback)

    fun writeSsoStore(blob: NgpSsoStoreBlob) = NgpSsoBlobStore(environment, blob).write()

    fun readDeviceIdStore(callback: ReadCallback<NgpDeviceIdStoreBlob>) = NgpDeviceIdStore(environment, api).read(callback)

    fun writeDeviceIdStore(blob: NgpDeviceIdStoreBlob) = DeviceIdBlobStore(environment, blob).write()

    fun readFeatureFlagsStore(callback: ReadCallback<FeatureFlagsBlob>) = FeatureFlagsStore(environment, api).read(callback)

    fun writeFeatureFlagsStore(blob: FeatureFlagsBlob) = FeatureFlagsBlobStore(environment, blob).write()

    fun readLogoutStore(callback: ReadCallback<LogoutStoreBlob>) = LogoutStore(environment, api).read(callback)

    fun writeLogoutStore(blob: LogoutStoreBlob?) = LogoutBlobStore(environment, blob).write()

    fun readDeviceIdMutex(callback: ReadCallback<Boolean>) = DeviceIdMutex(environment, api).read(callback)

    companion object {
        const val PERMISSION = "com.netflix.nfgsdk.permission.ngpstore"

        /** The store over every provider on the device that the ngpstore permission guards. */
        @JvmStatic
        fun create(clientContext: PlatformClientContext, repository: AgentRepository?): NgpStoreApi {
            val packageManager = clientContext.getAppContext().packageManager
            val uris = packageManager.getInstalledPackages(PackageManager.GET_PROVIDERS)
                .flatMap { it.providers.orEmpty().asList() }
                .filter { it.readPermission == PERMISSION && it.writePermission == PERMISSION }
                .map { Uri.parse("content://${it.authority}") }
            return NgpStoreApi(StoreEnvironment(clientContext, Executors.newSingleThreadExecutor(), uris))
        }
    }
}
