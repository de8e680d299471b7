package com.netflix.mediaclient.service.user

import android.content.Context
import android.os.Handler
import config.ConfigRepository

abstract class UserAgentBase(
    handler: Handler,
    val userAgent: UserAgentImpl,
    val serviceRegistry: ConfigRepository,
) {

    val userSession: UserSessionManager = userAgent.getUserSessionManager()
    val dependencies: SsoTokenManager = userAgent.getSsoTokenManager()
    val packageName: String = userSession.getPackageName()
    val context: Context = userAgent.getContext()

    companion object {
        private lateinit var userAgentMessage: String
        private lateinit var dependencyMessage: String
        private lateinit var handlerMessage: String
        private lateinit var packageNameMessage: String

        init {
            initStrings(false)
        }

        @JvmStatic
        fun initStrings(reinit: Boolean) {
            if (reinit) {
                initStrings(false)
            }

            userAgentMessage = SsoTokenManager.decodeString("")
            dependencyMessage = SsoTokenManager.decodeString("")
            handlerMessage = SsoTokenManager.decodeString("")
            packageNameMessage = SsoTokenManager.decodeString("")
        }
    }
}
