package com.netflix.mediaclient.service.user

import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest
import handle.HandleUpdateWorkflow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

internal class UserAgentImplSetHandle2(private val RequirementFS: UserAgentImpl, private val str: String) {

    suspend fun run(): SetHandleRequest.Result {
        val z = RequirementFS.currentState().hasHandle()
        val result = HandleUpdateWorkflow(RequirementFS, str).execute()

        // Wait until the profiles have been refreshed
        suspendCancellableCoroutine<Unit> { cVar ->
            RequirementFS.refreshProfiles(UserAgentImplSetHandleRefreshCallback(cVar))
        }

        // Only when the handle has just become set
        if (!z && RequirementFS.currentState().hasHandle()) {
            withContext(Dispatchers.Main) {
                UserAgentImplSetHandleMain(RequirementFS).run()
            }
        }

        return result
    }
}
