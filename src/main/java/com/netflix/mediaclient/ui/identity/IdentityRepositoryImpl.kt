/*
 * Provides player-identity operations: listing profiles, checking and setting a handle, and
 * reading or marking suggested handles. Profile listing and tooltip marking use callbacks and run
 * once the platform reports the needed agent ready. The handle operations are suspend functions
 * that switch to ioSafeContext and wait for the UserAgent. They then make a network request or
 * call the AutoHandleAgent, which is reached through the GameFeaturesAgent. Every suspend path
 * turns a missing agent or a null response into an Unknown status result, so callers always get a
 * value. The only mutable state is activeProfile, which is written when profiles are listed.
 */
package com.netflix.mediaclient.ui.identity

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.android.app.StatusCodes
import com.netflix.mediaclient.service.AgentReadyListener
import com.netflix.mediaclient.service.GameFeaturesAgent
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.GameUserManager
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.playeridentity.HandleStatus
import com.netflix.nfgsdk.internal.playeridentity.SuggestedHandleStatus
import com.netflix.nfgsdk.internal.playeridentity.network.CheckHandleAvailabilityRequest
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest
import com.netflix.nfgsdk.internal.playeridentity.network.SuggestedHandleResult
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

/**
 * ioSafeContext defaults to the IO dispatcher combined with a handler that logs coroutine failures
 * under TAG; a caller may supply a different context.
 */
class IdentityRepositoryImpl(
    private val ioSafeContext: CoroutineContext = Dispatchers.IO + exceptionHandler
) : IdentityRepository {
    /**
     * Holds the profile that GameUserManager reports as current on the last ready getProfilesList
     * call, and stays null until then.
     */
    private var activeProfile: UserProfile? = null

    companion object {
        const val TAG = "nf_IdentityRepositoryImpl"

        // A new handler is created on every access.
        val exceptionHandler: CoroutineExceptionHandler
            get() = CoroutineExceptionHandler { _, throwable ->
                Log.error(TAG, "Coroutine failed: $throwable")
            }
    }

    override fun getProfilesList(callback: (Status, List<UserProfile>, UserProfile?) -> Unit) {
        // The callback fires from the listener, either with SUCCESS and the profile list, or with
        // FAILURE, an empty list and no current profile.
        NetflixPlatformProvider.registerAgentReadyListener(
            GameUserManager::class.java,
            object : AgentReadyListener<GameUserManager> {
                override fun onReady(agent: GameUserManager) {
                    val list = agent.allProfiles?.toList()
                    // Stored before the callback so the branch below, taken when allProfiles
                    // is null, can pass it with an empty list.
                    activeProfile = agent.currentProfile
                    list?.let {
                        callback(StatusCodes.SUCCESS, list, agent.currentProfile)
                    } ?: callback(StatusCodes.SUCCESS, emptyList(), activeProfile)
                }

                override fun onFailed() {
                    Log.error(
                        TAG,
                        "getProfilesList NetflixPlatformProvider registerAgentReadyListener failed"
                    )
                    callback(StatusCodes.FAILURE, emptyList(), null)
                }
            }
        )
    }

    override suspend fun checkHandleAvailability(handle: String): CheckHandleAvailabilityRequest.Result = withContext(ioSafeContext) {
        // Checks cancellation before waiting for the agent, so a cancelled caller starts no
        // request.
        ensureActive()
        // A null from waitForAgent means the UserAgent is unavailable, so an Unknown result with a
        // null second field is returned and no request is made.
        val agent = NetflixPlatformProvider.waitForAgent(UserAgent::class.java) ?: return@withContext CheckHandleAvailabilityRequest.Result(
                HandleStatus.Unknown,
                null
        )
        // A null response from checkAvailability falls through to the same Unknown result used when the
        // agent is missing.
        val result = CheckHandleAvailabilityRequest(agent, handle).checkAvailability()
        Log.debug(TAG, "CheckHandleAvailabilityRequest $handle Response $result")
        result
            ?: CheckHandleAvailabilityRequest.Result(
                HandleStatus.Unknown,
                null
            )
    }

    override suspend fun setHandle(handle: String): SetHandleRequest.Result = withContext(ioSafeContext) {
        ensureActive()
        // If no UserAgent is available, the method returns Unknown with both optional fields null
        // and never calls setHandle.
        val userAgent = NetflixPlatformProvider.waitForAgent(UserAgent::class.java) ?: return@withContext SetHandleRequest.Result(
                HandleStatus.Unknown,
                null,
                null
        )
        val result = userAgent.setHandle(handle)
        Log.debug(TAG, "SetHandle $handle Response $result")
        // The GameFeaturesAgent is looked up by name, and every step is null-safe. If any link is
        // missing, the set result is not passed to the AutoHandleAgent's onPutHandleResult, but it is still
        // returned.
        val agent = NetflixPlatformProvider.netflixPlatformProperty?.getAgentRegistry()
            ?.getAgent(
                "GameFeaturesAgent"
            ) as GameFeaturesAgent?
        agent?.getAutoHandleAgent()?.onPutHandleResult(result)
        result ?: SetHandleRequest.Result(HandleStatus.Unknown, null, null)
    }

    override suspend fun fetchSuggestedHandle(): SuggestedHandleResult = withContext(ioSafeContext) {
        ensureActive()
        // The UserAgent is not used here; waiting for it only gates the lookup and yields Unknown
        // when it is unavailable.
        NetflixPlatformProvider.waitForAgent(UserAgent::class.java)  ?: return@withContext SuggestedHandleResult(
            SuggestedHandleStatus.Unknown
        )
        // The suggestion comes from the AutoHandleAgent's fetchSuggestedHandle, and a null anywhere in the
        // chain gives Unknown.
        val agent = NetflixPlatformProvider.netflixPlatformProperty?.getAgentRegistry()
            ?.getAgent(
                "GameFeaturesAgent"
            ) as GameFeaturesAgent?
        val result = agent?.getAutoHandleAgent()
        result?.fetchSuggestedHandle() ?:SuggestedHandleResult(
            SuggestedHandleStatus.Unknown
        )
    }

    override suspend fun usePrefetchedSuggestedHandle(): SuggestedHandleResult = withContext(ioSafeContext) {
        ensureActive()
        NetflixPlatformProvider.waitForAgent(UserAgent::class.java) ?: return@withContext SuggestedHandleResult(
            SuggestedHandleStatus.Unknown
        )
        // Same lookup as fetchSuggestedHandle, but the value comes from getSuggestedHandle, which
        // serves a prefetched handle first.
        val agent = NetflixPlatformProvider.netflixPlatformProperty?.getAgentRegistry()
            ?.getAgent(
                "GameFeaturesAgent"
            ) as GameFeaturesAgent?
        val result = agent?.getAutoHandleAgent()?.getSuggestedHandle()
        result ?:SuggestedHandleResult(
            SuggestedHandleStatus.Unknown
        )
    }

    override fun suggestHandleTooltipShown() {
        // The UserAgent is only a readiness gate here; suggestHandleTooltipShown is called on the AutoHandleAgent
        // once it is ready.
        NetflixPlatformProvider.registerAgentReadyListener(
            UserAgent::class.java,
            object : AgentReadyListener<UserAgent> {
                override fun onReady(agent: UserAgent) {
                    val gameFeaturesAgent = NetflixPlatformProvider.netflixPlatformProperty?.getAgentRegistry()
                        ?.getAgent(
                            "GameFeaturesAgent"
                        ) as GameFeaturesAgent?
                    gameFeaturesAgent?.getAutoHandleAgent()?.suggestHandleTooltipShown()
                }

                // A failure is only logged, because this method has no callback to report it
                // through.
                override fun onFailed() {
                    Log.error(
                        TAG,
                        "suggestHandleTooltipShown registerAgentReadyListener failed"
                    )
                }
            }
        )
    }

    // The suggest-handle tooltip is never shown.
    override fun shouldShowSuggestHandleTooltip(): Boolean {
        return false
    }
}
