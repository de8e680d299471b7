package com.netflix.mediaclient.service.user

import android.content.Context
import android.content.Intent
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.GameAppContext
import platform.awaitResult

internal class UserAgentImplHeadlessAuthAction(
        private val context: Context,
        private val b: UserAgentImpl,
        private val intent: Intent
) {

    companion object {
        private val logTag = SsoTokenManager.decodeString("")
        private val passwordExtra = SsoTokenManager.decodeString("")
        private val logoutAction = SsoTokenManager.decodeString("")
        private val loginAction = SsoTokenManager.decodeString("")
        private val usernameExtra = SsoTokenManager.decodeString("")
        private val headlessLoginFailedMessage = SsoTokenManager.decodeString("")
    }

    suspend fun run() {
        var gameAppContext = GameAppContext.from(context)
        val orCreateNetflixPlatform = NetflixPlatformProvider.getOrCreateNetflixPlatform(gameAppContext)

        val status : Status = awaitResult(orCreateNetflixPlatform)

        if (status.isWorkflowSuccess()) {
            val str = intent.getAction()
            val userAgentImplAuthBroadcastCallback = UserAgentImplAuthBroadcastCallback(
                    b
            )

            // A null action, or one that matches neither the logout action nor the login action,
            // does nothing.
            if (str != null) {
                if (str != logoutAction) {
                    if (str == loginAction) {
                        // Both extras must be present for the login action, because a missing one
                        // throws NullPointerException through the !! operator.
                        val stringExtra3 = intent.getStringExtra(usernameExtra)!!
                        val loginParams = LoginParams(
                                stringExtra3,
                                intent.getStringExtra(passwordExtra)!!,
                                null,
                                null,
                                false,
                                0,
                                null,
                                null,
                                LoginSource.DEBUG
                        )
                        b.loginUser(loginParams, userAgentImplAuthBroadcastCallback)
                    }
                } else {
                    // Logout runs while holding the monitor of b, so it cannot interleave with
                    // other code that synchronizes on that same object.
                    synchronized(b) {
                        b.performClientLogout(UserAgent.LogoutReason.DEBUG, userAgentImplAuthBroadcastCallback)
                    }
                }
            }
        } else {
            Log.warn(logTag, headlessLoginFailedMessage)
        }
    }
}
