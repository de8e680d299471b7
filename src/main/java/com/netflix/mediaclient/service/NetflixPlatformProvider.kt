/*
 * Holds a single process-wide platform instance, built by NetflixPlatformFactory on the first
 * getOrCreateNetflixPlatform call. Agent lookups and waits go through that instance. When it is
 * absent, listeners fail at once and lookups return null, so a platform must be created before
 * either is used.
 */
package com.netflix.mediaclient.service

import com.netflix.cl.model.game.GameSdkType
import com.netflix.games.GamesSDKPlatform
import com.netflix.games.cl.ClLogger
import com.netflix.games.cl.DefaultClLogger
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.user.BlobIdStoreUser
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

object NetflixPlatformProvider {

    /**
     * Set only by createPlatform. It stays null until getOrCreateNetflixPlatform has run once.
     */
    private var netflixPlatform: NetflixPlatformImpl? = null

    val netflixPlatformProperty: NetflixPlatformImpl?
        get() = netflixPlatform

    /**
     * Once a platform exists, it is returned as is and the clientContext and clLogger passed in
     * are ignored.
     */
    @Synchronized
    fun getOrCreateNetflixPlatform(
        clientContext: PlatformClientContext,
        clLogger: ClLogger = DefaultClLogger(),
    ): NetflixPlatform {
        netflixPlatformProperty?.let {
            return it
        }

        return createPlatform(clientContext, clLogger)
    }

    /**
     * Overwrites the stored instance unconditionally, so its only caller,
     * getOrCreateNetflixPlatform, calls it just when none exists.
     */
    @Synchronized
    private fun createPlatform(
        clientContext: PlatformClientContext,
        clLogger: ClLogger,
    ): NetflixPlatform {
        val platformInstance = NetflixPlatformFactory.createNetflixPlatform(clientContext, clLogger)
        netflixPlatform = platformInstance
        return platformInstance
    }

    /**
     * Returns Netflix platform, if already creates. Null other wise
     * [getOrCreateNetflixPlatform] must be called to create platform beforehand
     */
    @Synchronized
    fun getNetflixPlatform(): NetflixPlatform? = netflixPlatformProperty

    /**
     * Without a platform, the listener is not queued for later: onFailed fires immediately on the
     * calling thread.
     */
    @Synchronized
    fun <T : Agent> registerAgentReadyListener(
        agentClass: Class<T>,
        listener: AgentReadyListener<in T>
    ) {
        netflixPlatformProperty?.let {
            it.registerAgentReadyListener(agentClass, listener)
        } ?: run {
            listener.onFailed()
        }
    }

    /**
     * Returns the ready agent, or null if the platform is missing or the agent fails. In both
     * cases AgentWaitListener resumes the continuation.
     */
    suspend fun <T : Agent> waitForAgent(agentClaz : Class<T>) : T? {
        return suspendCancellableCoroutine {
            registerAgentReadyListener(agentClaz, AgentWaitListener(it))
        }
    }

    /**
     * Yields null if the platform, its repository or a BlobIdStoreUser agent is missing.
     */
    fun getGamePlaySessionId() : String? {
        return netflixPlatformProperty?.getAgentRepository()?.getAgent(BlobIdStoreUser::class.java)?.getGamePlaySessionId()
    }

    @get:JvmName("gamePlaySessionIdProperty")
    val gamePlaySessionId: String?
        get() = getGamePlaySessionId()

    @get:JvmName("gameSdkTypeProperty")
    val gameSdkType: GameSdkType
        get() = getGameSdkType()

    /** The platform classes' hidden strings, read as the platform agents read theirs. */
    fun decryptString(encoded: String): String = app.platform.agent.ConnectionListener.decrypt(encoded)

    fun getGameSdkType() : GameSdkType {
        // Matches on the fixed GamesSDKPlatform.ANDROID value, so this yields GameSdkType.Android.
        return when (GamesSDKPlatform.ANDROID) {
            GamesSDKPlatform.ANDROID -> GameSdkType.Android
            GamesSDKPlatform.UNITY -> GameSdkType.Unity
            GamesSDKPlatform.C -> GameSdkType.C
        }
    }

    /**
     * Resumes the waiting coroutine with the ready agent, or with null on failure.
     */
    private class AgentWaitListener<T : Agent> constructor(
        private val continuation: CancellableContinuation<T?>,
    ) : AgentReadyListener<T> {
        override fun onReady(agent: T) {
            continuation.resume(agent)
        }

        override fun onFailed() {
            continuation.resume(null)
        }
    }
}
