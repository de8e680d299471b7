package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.SharedPrefs
import com.netflix.nfgsdk.internal.storage.NgpStoreApi.LogoutStoreBlob
import com.netflix.nfgsdk.internal.storage.NgpStoreApi.NgpStoreReadCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class UserAgentImplSharedLogoutCheck(private val RequirementFS: UserAgentImpl, private val continuation: Continuation<Boolean>) : NgpStoreReadCallback<LogoutStoreBlob?> {

    override fun onNgpStoreReadDone(response: LogoutStoreBlob?) {
        var z2 : Boolean
        val context = RequirementFS.context
        // A missing key reads as 0, so on the first check any positive shared time counts as
        // newer.
        val lastSignOutSec = SharedPrefs.getLong2(context, sharedSignOutTimeKey, 0)
        val str1 = sharedLogoutReadMessage
        val packageName = context.packageName
        val str2 = str1
        Log.infoFormat(sharedLogoutTag, str2, packageName, response, lastSignOutSec)
        // A sign-out shared by another app after the last one recorded here signs this app out too
        if (response != null && response.sharedSignOutTime > 0 && lastSignOutSec < response.sharedSignOutTime) {
            Log.infoFormat(sharedLogoutTag, sharedLogoutApplyMessage, context.packageName)
            // The value stored is the current clock time rather than the blob's time, and it is
            // written before runInBackground is called.
            SharedPrefs.putLong(context, sharedSignOutTimeKey, System.currentTimeMillis())
            SharedPrefs.runInBackground(context)
            z2 = true
        } else {
            val str3 = logTag
            val sb = StringBuilder()
            sb.append(RequirementFS.context.packageName)
            sb.append(sharedLogoutSkipMessage)
            val str4 = sb.toString()
            Log.info(str3, str4)
            z2 = false
        }
        // Every path reaches this single resume, carrying the decision back to the suspended
        // caller.
        this.continuation.resume(z2)
    }

    // Only blobs written by another app are of interest
    override fun isResponseValid(response: LogoutStoreBlob?): Boolean {
        var z2 : Boolean
        if (response != null) {
            val context = RequirementFS.context

            if (context.packageName != response.writer) {
                z2 = true
            } else {
                z2 = false
            }
        } else {
            z2 = false
        }
        return z2
    }

    companion object {
        private val sharedSignOutTimeKey = SsoTokenManager.decodeString("")
        private val sharedLogoutTag = SsoTokenManager.decodeString("")
        private val sharedLogoutReadMessage = SsoTokenManager.decodeString("")
        private val sharedLogoutApplyMessage = SsoTokenManager.decodeString("")
        private val sharedLogoutSkipMessage = SsoTokenManager.decodeString("")
        private val logTag = SsoTokenManager.decodeString("")
    }
}
