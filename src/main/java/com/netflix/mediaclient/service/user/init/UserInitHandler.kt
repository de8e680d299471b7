/*
 * Base of the user agent's start handlers: the user agent picks one by the stored profile and MSL
 * credentials and calls initialize; the handler does its work on its own IO scope and ends by
 * telling the listener, either directly or through finishInitialization, which first refreshes
 * the signed-in account's profiles.
 */
package com.netflix.mediaclient.service.user.init

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.AgentContext
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.msl.MslAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgentImpl
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

abstract class UserInitHandler(
    private val service: AgentContext,
    override val coroutineContext: CoroutineContext = Dispatchers.IO + CoroutineName("UserInitHandler"),
) : CoroutineScope {
    private lateinit var callback: UserAgentInitListener

    /** Keeps the listener, then starts the handler's own work. */
    fun initialize(listener: UserAgentInitListener) {
        callback = listener
        doInitialize()
    }

    protected abstract fun doInitialize()

    protected fun initCallback(): UserAgentInitListener = callback

    /** The cast throws ClassCastException if the registry's UserAgent is not a UserAgentImpl. */
    protected fun userAgent(): UserAgentImpl = service.getAgent(UserAgent::class.java) as UserAgentImpl

    protected fun mslAgent(): MslAgent = requireNotNull(service.getAgent(MslAgent::class.java))

    protected fun configuration(): SdkConfigAgent = requireNotNull(service.getAgent(SdkConfigAgent::class.java))

    /** The listener hears OK only after the profiles were refreshed. */
    protected suspend fun finishInitialization() {
        Log.d(TAG, "refreshProfileList:: initialize user agent on response")
        userAgent().refreshProfiles(true)
        Log.d(TAG, "UserAgent initialized...")
        callback.onInitialized(CommonStatus.OK)
    }

    companion object {
        private const val TAG = "nf_userAgent_init"
    }
}
