/*
 * Rules the user agent applies to the signed-in account: whether a sign-out that another of the
 * SDK's games shared should sign this app out too, and whether a profile still needs a handle.
 */
package com.netflix.mediaclient.service.user

import android.content.Context
import com.netflix.games.internal.TimeSource
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.storage.NgpStoreApi

object UserAgentHelper {
    private const val TAG = "nf_userAgent"
    private const val KEY_LOGOUT_SERVICED_TIME = "pref_ngp_logout_serviced_time"

    /**
     * A shared sign-out counts when it is later than the last logout or login this app serviced
     * and names this account or no account; the serviced time is then moved to now, so the same
     * record signs this app out once.
     */
    fun shouldLogout(context: Context, blob: NgpStoreApi.LogoutStoreBlob?, accountGuid: String): Boolean {
        if (blob == null || blob.sharedSignOutTime <= 0) return false
        if (blob.accountGuid != null && blob.accountGuid != accountGuid) return false
        val servicedTime = PreferenceUtils.getLong(context, KEY_LOGOUT_SERVICED_TIME, 0)
        Log.i(TAG, "${context.packageName} shared sign-out at ${blob.sharedSignOutTime}, serviced at $servicedTime")
        if (servicedTime >= blob.sharedSignOutTime) return false
        PreferenceUtils.putLong(context, KEY_LOGOUT_SERVICED_TIME, TimeSource.clock.now())
        PreferenceUtils.flush(context)
        return true
    }

    fun needsHandle(profile: UserProfile?): Boolean = UserProfiles.isHandleMissing(profile)
}
