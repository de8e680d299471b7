/*
 * Base of the user agent's login, signup and guest flows: it gives them the user agent, its
 * account state and SSO store, the MSL agent, the client logger and the SDK config, and a log tag
 * named after the flow.
 */
package com.netflix.mediaclient.service.user

import android.content.Context
import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.msl.MslAgent

abstract class UserAgentBase(
    val userAgent: UserAgentImpl,
    val msl: MslAgent,
    val logger: ClLogger,
) {

    val userSession: UserManager = userAgent.holder
    val ssoTokenManager: SsoTokenManager = userAgent.ssoManager()
    val packageName: String = userSession.getPackageName()
    val context: Context = userAgent.appContext

    /** The SDK config; the !! throws when the platform has no SdkConfigAgent. */
    val configuration: SdkConfigAgent
        get() = userAgent.collector.getAgent(SdkConfigAgent::class.java)!!

    fun logTag(): String = javaClass.simpleName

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
