package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status

class UserAgentImplLoginUserCallback(private val RequirementFS: UserAgentImpl, private val callback: UserAgentCallback?) : PasswordLoginListener {

    override fun onPasswordLoginComplete(status: Status) {
        val str = loginStatusPrefix + status
        Log.debug(logTag, str)
        UserProfiles.notifyLoginComplete(RequirementFS.agentScope, status, RequirementFS.currentState().userAccount, callback)
        if (status.isWorkflowSuccess() && RequirementFS.currentState().userAccount != null) {
            ProfileSelectionHelper.selectDefaultProfile(RequirementFS.agentScope, RequirementFS.profileRepository)
        }
    }

    companion object {
        private val logTag = SsoTokenManager.decodeString("")
        private val loginStatusPrefix = SsoTokenManager.decodeString("")
    }
}
