/*
 * Handles the case where there is no profile ID by reporting LOGGED_OUT to the init callback at
 * once, with no fetch or SSO call.
 */
package com.netflix.mediaclient.service.user.init

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus

class UserNotSignedInHandler(service: com.netflix.mediaclient.service.AgentContext) : UserInitHandler(service) {

    init {
        Log.d(TAG, "UserNotSignedInHandler::")
    }

    /**
     * Completes synchronously. The log mentions SSO sign-in, but only the logged-out status is
     * reported.
     */
    override fun doInitialize() {
        Log.d(TAG, "No profile ID, user is not logged in, try to sign in using SSO token if exist")

        // User not logged in
        initCallback().onInitialized(CommonStatus.LOGGED_OUT)
    }

    companion object {
        private const val TAG = "nf_userAgent_init_not_signed_in"
    }
}
