/*
 * Answers player-identity queries using a user agent and an event service that the SDK's service
 * manager supplies later, through a listener registered at construction. Until that listener
 * fires, both fields are null: identity lookups then yield a not-initialized error result and the
 * current player is null. getPlayerIdentities logs the request, fetches on an IO coroutine, logs
 * the result and then calls back on the main dispatcher. getCurrentPlayer works synchronously from
 * the agent's current profile. Every log call carries a string read by reflectively invoking
 * EventSender on the event service, or null when there is no service.
 */
package com.netflix.nfgsdk.internal.playeridentity

import com.netflix.android.api.player.NetflixPlayerIdentity
import com.netflix.android.api.player.PlayerIdentity
import com.netflix.android.api.player.RequestStatus
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.reflect.ClassResolver
import com.netflix.mediaclient.service.EventService
import com.netflix.mediaclient.service.UserAgentListener
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.l10n.DefaultEventLogger
import com.netflix.nfgsdk.internal.NetflixSdk
import com.netflix.nfgsdk.internal.playeridentity.network.PlayerIdentitiesRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NetflixPlayerIdentityImpl private constructor(sdk: NetflixSdk, logger: EventLogger) :
    NetflixPlayerIdentity {

    /**
     * Public entry point; the private constructor exists so the logger can be supplied, and here
     * it defaults to DefaultEventLogger.
     */
    constructor(sdk: NetflixSdk) : this(sdk, DefaultEventLogger())

    companion object {

        private const val TAG = "nf_NetflixPlayerIdentityImpl"
    }


    /**
     * All request, result and current-player logging goes through this wrapper.
     */
    private val requestHelper = PlayerIdentityLogger(logger)

    /**
     * Stays null until onUserAgentReady runs; log calls then receive a null sender reference.
     */
    private var eventService: EventService? = null

    private var agent: UserAgent? = null

    init {
        // If initialization fails, the failure is only logged and both fields stay null, so later
        // calls take their not-initialized paths.
        sdk.serviceManager().addUserAgentListener(object : UserAgentListener {
            override fun onInitializationFailed(status: Status?) {
                Log.e(TAG, "onInitializationFailed $status")
            }

            // The agent argument is nullable, so the field can still be null after this callback.
            override fun onUserAgentReady(agent: UserAgent?) {
                this@NetflixPlayerIdentityImpl.agent = agent
                // The service class is resolved at runtime rather than referenced directly
                this@NetflixPlayerIdentityImpl.eventService = sdk.serviceManager().serviceRegistry()
                    .getService(ClassResolver.resolve(40, 64622.toChar(), 284) as Class<Any>) as EventService?
            }
        })
    }

    /**
     * Returns at once; the result arrives later through the callback on the main thread.
     */
    override fun getPlayerIdentities(playerIds: List<String>, callback: NetflixPlayerIdentity.GetPlayerIdentitiesCallback) {
        // EventSender is invoked reflectively on the class resolved at runtime
        val eventSenderRef = eventService?.let {
            try {
                (ClassResolver.resolve(40, 64622.toChar(), 284) as Class<*>)
                    .getMethod("EventSender").invoke(it) as String?
            } catch (e: Throwable) {
                // Rethrowing the cause unwraps the reflection wrapper from invoke, so the caller
                // sees the exception that EventSender itself threw, before anything is logged.
                throw e.cause ?: e
            }
        }

        requestHelper.logPlayerIdentitiesRequest(playerIds, eventSenderRef)
        CoroutineScope(Dispatchers.IO).launch {
            val result = try {
                // The agent is checked inside the coroutine, so a request made before the agent is
                // ready gets ERROR_PLATFORM_NOT_INITIALIZED without any network call.
                if (agent == null) {
                    Log.w(TAG, "getPlayerIdentities() returned null. User agent is not initialized")
                    NetflixPlayerIdentity.GetPlayerIdentitiesResult(null, RequestStatus.ERROR_PLATFORM_NOT_INITIALIZED, null)
                } else {
                    val playerRequest = PlayerIdentitiesRequest(agent!!, playerIds)
                    playerRequest.fetch()
                }
            } catch (e: Exception) {
                Log.e(TAG, "Failed ${e.localizedMessage}")
                // Only Exception subclasses are turned into ERROR_UNKNOWN results, which carry the
                // exception's message.
                NetflixPlayerIdentity.GetPlayerIdentitiesResult(null, RequestStatus.ERROR_UNKNOWN, e.localizedMessage)
            }

            // The sender reference is read again after the fetch, so it can differ from the one
            // logged with the request.
            val resultEventSenderRef = eventService?.let {
                try {
                    (ClassResolver.resolve(40, 64622.toChar(), 284) as Class<*>)
                        .getMethod("EventSender").invoke(it) as String?
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            requestHelper.logPlayerIdentitiesResult(result.identities, result.status, resultEventSenderRef)
            // The callback is switched to the main dispatcher, after the result has been logged on
            // the IO thread.
            withContext(Dispatchers.Main) {
                callback.onGetPlayerIdentities(result)
            }
        }
    }

    override fun getCurrentPlayer(): PlayerIdentity? {
        // A local copy gives one stable, smart-castable value for both the null check and the
        // profile read.
        val localAgent = agent
        if (localAgent == null) {
            val eventSenderRef = eventService?.let {
                try {
                    (ClassResolver.resolve(40, 64622.toChar(), 284) as Class<*>)
                        .getMethod("EventSender").invoke(it) as String?
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            requestHelper.logCurrentPlayer(null, eventSenderRef, "User agent not initialized")
            Log.w(TAG, "getCurrentPlayer() returned null. User agent is not initialized")
            return null
        }

        val profile = localAgent.currentProfile
        if (profile == null) {
            val eventSenderRef = eventService?.let {
                try {
                    (ClassResolver.resolve(40, 64622.toChar(), 284) as Class<*>)
                        .getMethod("EventSender").invoke(it) as String?
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            requestHelper.logCurrentPlayer(null, eventSenderRef, "No profile selected")
            Log.w(TAG, "getCurrentPlayer() returned null. No profile was selected")
            return null
        }

        // A profile without a ucid produces the literal string "null" as the first argument, so
        // the identity is still built and logged as a success.
        return PlayerIdentityImpl(profile.ucid ?: "null", profile.fullHandle).also { identity ->
            val eventSenderRef = eventService?.let {
                try {
                    (ClassResolver.resolve(40, 64622.toChar(), 284) as Class<*>)
                        .getMethod("EventSender").invoke(it) as String?
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            requestHelper.logCurrentPlayer(identity, eventSenderRef, null)
        }
    }
}
