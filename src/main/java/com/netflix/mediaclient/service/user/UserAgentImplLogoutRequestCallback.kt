package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import logout.LogoutRequestCallback
import statuses.StatusConstants

class UserAgentImplLogoutRequestCallback(private val RequirementFS: UserAgentImpl, private val logoutReason: UserAgent.LogoutReason, private val callback: UserAgentCallback?) : LogoutRequestCallback {

    companion object {
        private val logTag = SsoTokenManager.decodeString("")
        private val logoutSuccessMessage = SsoTokenManager.decodeString("")
        private val logoutFailureMessage = SsoTokenManager.decodeString("")
    }

    override fun onLogoutRequestDone(nfid: String?, status: Status) {
        // The flag is cleared before handleLogout, so it is already false while the local logout
        // and the callback run.
        RequirementFS.logoutInProgress.set(false)
        if (status.isWorkflowSuccess()) {
            Log.debug(logTag, logoutSuccessMessage)
        } else {
            Log.warn(logTag, logoutFailureMessage)
        }
        RequirementFS.handleLogout(logoutReason)
        // The caller is told the logout succeeded whatever the server answered
        val e = StatusConstants.okStatus
        callback?.onLogoutComplete(e, null)
    }
}
