/*
 * Initializes a user whom MSL already knows. Unless the configuration disables SSO, it refreshes
 * the SSO manager inside a coroutine and then finishes initialization.
 */
package com.netflix.mediaclient.service.user.init

import com.netflix.mediaclient.Log
import kotlinx.coroutines.launch

class LastKnownUserIsValidHandler(service: com.netflix.mediaclient.service.AgentContext) : UserInitHandler(service) {

    init {
        Log.d(TAG, "LastKnownUserIsValidHandler::")
    }

    override fun doInitialize() {
        Log.d(TAG, "User is known to MSL...")

        val disableSso = configuration().isSsoDisabled()

        Log.infoFormat(TAG, "doInitialize disableSso=%b", disableSso)
        // finishInitialization runs only after refresh returns, so SSO is refreshed before
        // initialization ends. With SSO disabled, it runs right away in the coroutine.
        launch {
            if (!disableSso) {
                val ssoManager =
                    userAgent().ssoManager()
                ssoManager.loadSsoToken()
            }

            this@LastKnownUserIsValidHandler.finishInitialization()
        }
    }

    companion object {
        private const val TAG = "nf_userAgent_init_LastKnownUserIsValid"
    }
}
