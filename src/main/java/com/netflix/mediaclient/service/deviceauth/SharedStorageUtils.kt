/*
 * Reads and writes the blobs kept in the shared ngp_store: the SSO token, the device ID, the
 * feature flags, a logout record and a device-ID mutex flag. Each write fills a new blob with the
 * current clock time and sets the caller's package name as writer. Each read passes the store a
 * ReadCallback with two parts: isResponseValid decides whether a returned value counts as usable,
 * and onNgpStoreReadDone passes the value, null included, to the caller's callback interface.
 */
package com.netflix.mediaclient.service.deviceauth

import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.SsoSharingConfig
import com.netflix.mediaclient.util.StringUtils
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import com.netflix.nfgsdk.internal.storage.NgpStoreApi.FeatureFlagsBlob
import com.netflix.nfgsdk.internal.storage.NgpStoreApi.LogoutStoreBlob
import com.netflix.nfgsdk.internal.storage.NgpStoreApi.NgpDeviceIdStoreBlob
import com.netflix.nfgsdk.internal.storage.NgpStoreApi.NgpSsoStoreBlob
import kotlin.jvm.JvmStatic

/** Interacts with ngp_store to read and write shared items */
object SharedStorageUtils {

    @JvmStatic
    fun readSsoToken(valueName: String, ngpStore: NgpStoreApi, callback: SsoTokenCallback) {
        // This start time is subtracted from Clock.now() in logRead to report how long the read
        // took.
        val startMs = com.netflix.games.internal.Clock.currentTimeMillis()

        // logRead runs whether or not the token is present, so the callback also receives null
        // results after the log line is written.
        fun logRead(token: NgpSsoStoreBlob?) {
            Log.logFormatted(
                "nf_sharedStorageUtils",
                "%s ngp_store read done. Took: %d, data: %s",
                // The blob holds the SSO token, so only its presence is logged.
                valueName, com.netflix.games.internal.Clock.now() - startMs, token?.let { "<redacted>" }
            )
            callback.onSsoTokenRead(token)
        }

        // The safe call makes a null blob or a blank token count as invalid.
        fun hasSsoToken(blob: NgpSsoStoreBlob?) = StringUtils.isNotBlank(blob?.ssoToken)

        ngpStore.readSsoStore(object : NgpStoreApi.ReadCallback<NgpSsoStoreBlob> {
            override fun isResponseValid(value: NgpSsoStoreBlob?) = hasSsoToken(value)
            override fun onNgpStoreReadDone(value: NgpSsoStoreBlob?) = logRead(value)
        })
    }

    interface SsoTokenCallback {
        fun onSsoTokenRead(blob: NgpSsoStoreBlob?)
    }

    @JvmStatic
    fun saveDeviceId(context: Context, ngpStore: NgpStoreApi, deviceIdToken: String) {
        // The device ID is stored with its creation time and the writing package, so readers can
        // see who wrote it and when.
        ngpStore.writeDeviceIdStore(NgpStoreApi.NgpDeviceIdStoreBlob().apply {
            this.deviceIdToken = deviceIdToken
            creationTimeInMs = com.netflix.games.internal.Clock.currentTimeMillis()
            writer = context.packageName
        })
    }

    @JvmStatic
    fun readDeviceId(ngpStore: NgpStoreApi, callback: DeviceIdCallback) {
        // deliver forwards the blob unchanged, which may be null.
        fun deliver(deviceId: NgpDeviceIdStoreBlob?) = callback.onDeviceIdRead(deviceId)
        // A blob is valid only if its deviceIdToken has text.
        fun hasDeviceIdToken(deviceId: NgpDeviceIdStoreBlob?) = StringUtils.isNotBlank(deviceId?.deviceIdToken)

        ngpStore.readDeviceIdStore(object : NgpStoreApi.ReadCallback<NgpDeviceIdStoreBlob> {
            override fun isResponseValid(value: NgpDeviceIdStoreBlob?) = hasDeviceIdToken(value)
            override fun onNgpStoreReadDone(value: NgpDeviceIdStoreBlob?) = deliver(value)
        })
    }

    interface DeviceIdCallback {
        fun onDeviceIdRead(blob: NgpDeviceIdStoreBlob?)
    }

    /**
     * The stored flag is inverted before it reaches onResult: a stored true gives false, and a
     * stored false or a missing value gives true.
     */
    fun observeDeviceIdMutex(ngpStore: NgpStoreApi, onResult: (Boolean) -> Unit) {
        ngpStore.readDeviceIdMutex(object : NgpStoreApi.ReadCallback<Boolean> {
            // Only an exact true counts as a valid response, so both null and false fail this
            // check.
            override fun isResponseValid(value: Boolean?) = isTrue(value)
            override fun onNgpStoreReadDone(value: Boolean?) = handle(value)

            // For example, a stored true makes stored != true false, so onResult(false) is called; a
            // null value gives onResult(true).
            fun handle(stored: Boolean?) = onResult(stored != true)
            fun isTrue(value: Boolean?) = value == true
        })
    }

    @JvmStatic
    fun saveSsoToken(ngpStore: NgpStoreApi, context: Context, token: String?) {
        // When sharing is disabled the method returns early and nothing is written to the store.
        if (SsoSharingConfig.isSharingDisabled()) {
            Log.logInfo("nf_sharedStorageUtils", "SSO sharing is disabled, not saving SSO token.")
            return
        }

        ngpStore.writeSsoStore(NgpSsoStoreBlob().apply {
            creationTimeInMs = com.netflix.games.internal.Clock.currentTimeMillis()
            // The token is stored as given, so a null token is written into the blob as null.
            ssoToken = token
            writer = context.packageName
        })
    }

    @JvmStatic
    fun saveFeatureFlags(ngpStore: NgpStoreApi, context: Context, flags: List<NgpStoreApi.ProfileFeatureFlags>) {
        ngpStore.writeFeatureFlagsStore(FeatureFlagsBlob().apply {
            creationTimeInMs = com.netflix.games.internal.Clock.currentTimeMillis()
            // The list is stored as passed in, and an empty list is written like any other.
            this.flags = flags
            writer = context.packageName
        })
    }

    @JvmStatic
    fun readFeatureFlags(ngpStore: NgpStoreApi, callback: FeatureFlagsCallback) {
        fun deliver(flags: FeatureFlagsBlob?) = callback.onFeatureFlagsRead(flags)
        // Only a missing flags list makes the blob invalid, so an empty list still counts as a
        // valid read.
        fun hasFlags(blob: FeatureFlagsBlob?) = blob?.flags != null

        ngpStore.readFeatureFlagsStore(object : NgpStoreApi.ReadCallback<FeatureFlagsBlob> {
            override fun isResponseValid(value: FeatureFlagsBlob?) = hasFlags(value)
            override fun onNgpStoreReadDone(value: FeatureFlagsBlob?) = deliver(value)
        })
    }

    /** Saves a logout record for the given account to the shared ngp_store. */
    @JvmStatic
    fun saveLogout(ngpStore: NgpStoreApi, context: Context, accountGuid: String) {
        ngpStore.writeLogoutStore(LogoutStoreBlob().apply {
            // Write the same time for logout write time and creation.
            sharedSignOutTime = com.netflix.games.internal.Clock.currentTimeMillis()
            creationTimeInMs = sharedSignOutTime
            writer = context.packageName
            // The account GUID identifies which account the logout applies to.
            this.accountGuid = accountGuid
        })
    }

    interface FeatureFlagsCallback {
        fun onFeatureFlagsRead(blob: FeatureFlagsBlob?)
    }
}
