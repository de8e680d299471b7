/*
 * Exposes the profile API by routing calls to two collaborators: a ProfileSource that answers the
 * current profile synchronously, and a ProfileRepository that does lookups and language changes in
 * coroutines. Asynchronous calls launch on the class's own scope, log any error in the result and
 * then hand it to the caller's Callback. After a language change succeeds, the returned value is
 * pushed back into the source so later current-profile reads match it. Event handler registration
 * is passed straight through to the repository.
 */
package com.netflix.games.player.profiles

import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.games.WrappedList
import com.netflix.games.logging.Loggable
import com.netflix.games.logging.MetricLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * The class is its own CoroutineScope, so every launch below runs on coroutineContext, which is
 * Dispatchers.IO unless a caller passes another context.
 */
class ProfilesClientImpl(
    private val source: ProfileSource,
    private val repository: ProfileRepository,
    override val logger: MetricLogger,
    override val tag: String = "ProfilesClientImpl",
    override val coroutineContext: CoroutineContext = Dispatchers.IO
) :
    Loggable, ProfilesApi, CoroutineScope {

    override fun getCurrentProfile(): NetflixResult<CurrentProfile> {
        logDebug("getCurrentProfile()")
        // Unlike the other calls, this runs on the caller's thread and returns directly instead of
        // using a callback.
        return source.getCurrentProfile().logErrors()
    }

    override fun getProfiles(playerIds: List<String>, callback: Callback<Map<String, ProfileResult>>) {
        logDebug("getProfiles(playerIds=$playerIds, callback=$callback)")
        // Player ids are mapped to profile ids and gathered into a set on the calling thread,
        // before the background request starts.
        val profileIds = WrappedList(playerIds.map { ProfileIdMapper.fromPlayerId(it) }).toSet()
        launch {
            val result = repository.getProfiles(profileIds).logErrors()
            // Callbacks are always delivered on the main thread.
            withContext(Dispatchers.Main) {
                callback.onResult(result)
            }
        }
    }

    override fun setPreferredLanguage(preferredLanguage: String, callback: Callback<String>) {
        logDebug("setPreferredLanguage(preferredLanguage=$preferredLanguage")
        launch {
            val result = repository.setPreferredLanguage(preferredLanguage).logErrors()
            // Only a result that carries data updates the source, so a failed change leaves the
            // cached language as it was; the update comes before the callback, so the callback
            // already sees the new value.
            result.data?.let {
                source.setPreferredLanguage(it)
            }

            withContext(Dispatchers.Main) {
                callback.onResult(result)
            }
        }
    }

    override fun resetPreferredLanguage(callback: Callback<String>) {
        logDebug("resetPreferredLanguage")
        launch {
            val result = repository.resetPreferredLanguage().logErrors()
            // Reset follows the same order as a set: update the source with the returned language,
            // then notify the caller.
            result.data?.let {
                source.setPreferredLanguage(it)
            }

            withContext(Dispatchers.Main) {
                callback.onResult(result)
            }
        }
    }

    override fun registerEventHandler(handler: ProfileEventHandler) {
        // Handlers are held only by the repository, and this class keeps no list of its own.
        repository.registerEventHandler(handler)
    }

    override fun unregisterEventHandler(handler: ProfileEventHandler) {
        repository.unregisterEventHandler(handler)
    }

    companion object
}
