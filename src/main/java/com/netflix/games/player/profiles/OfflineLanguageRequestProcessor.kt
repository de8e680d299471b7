/*
 * Holds at most one pending language change per processor, either a set or a clear, both in an
 * AtomicReference and in preference storage under "languageSetTo_<profileGuid>", so the change
 * survives a restart. enqueue and clearLanguage overwrite that single slot and persist it.
 * processQueuedRequests launches on the supplied context and serializes runs with a mutex. A run
 * sends the change through ClearSender for the empty-string marker or through LanguageSetter
 * otherwise, retrying on failure. Success, a profile switch or running out of attempts erases the
 * slot and its key. An interruption keeps the slot for a later call.
 */
package com.netflix.games.player.profiles

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.PreferenceStore

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import kotlin.coroutines.CoroutineContext

/**
 * With the defaults, a request is tried up to 5 times, with delays of 30000 ms times the attempt
 * number between tries.
 */
class OfflineLanguageRequestProcessor(
    private val storage: PreferenceStore,
    private val userAgent: UserAgent,
    private val clearSender: ClearSender,
    private val languageSetter: LanguageSetter,
    private val context: CoroutineContext = Dispatchers.IO,
    private val maxAttempts: Int = 5,
    private val retryDelayMs:Long = 30_000,
) : CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() = context
    /**
     * An empty languageSetTo marks a request to clear the language rather than set one.
     */
    data class QueuedRequest(val languageSetTo: String, val profileGuid: String)

    /**
     * INTERRUPT leaves the request queued, SUCCESS removes it, and FAILURE leads to another
     * attempt.
     */
    enum class MutationResult {
        INTERRUPT,
        SUCCESS,
        FAILURE,
    }

    interface ClearSender {
        suspend fun clear(): MutationResult
    }

    interface LanguageSetter {
        suspend fun setLanguage(language: String): MutationResult
    }

    // Restores a request persisted for the current profile, if any.
    private val queued = AtomicReference(
        userAgent.currentProfileGuid?.let { guid ->
            storage.getString("languageSetTo_$guid")?.let { QueuedRequest(it, guid) }
        },
    )

    /**
     * Commits at once so the stored request matches the in-memory slot.
     */
    private fun publish(request: QueuedRequest) {
        storage.putString(
            "languageSetTo_${request.profileGuid}",
            request.languageSetTo,
        )
        storage.commit()
    }

    /**
     * Stops two launched runs from sending the same request at the same time.
     */
    private val mutex = Mutex()
    fun processQueuedRequests() {
        launch {
            mutex.withLock {
                processQueue()
            }
        }
    }

    /**
     * Replaces any pending request, even one for another profile. A running retry loop notices
     * this at its next check and stops.
     */
    fun enqueue(languageSetTo: String, profileGuid: String) {
        QueuedRequest(languageSetTo, profileGuid).also {
            queued.set(it)
            publish(it)
        }
    }

    fun clearLanguage(profileGuid: String) {
        QueuedRequest("", profileGuid).also {
            queued.set(QueuedRequest("", profileGuid))
            publish(it)
        }
    }

    /**
     * Empties the in-memory slot whatever it holds, but removes only the key for the given
     * profile.
     */
    fun reset(profileGuid: String) {
        queued.set(null)
        storage.remove("languageSetTo_$profileGuid")
        storage.commit()
    }

    // Empties the slot only while it still holds an equal request, and the key unless a newer
    // request for the same profile now holds it.
    private fun resetIfCurrent(request: QueuedRequest) {
        val now = queued.get()
        if ((now == request && queued.compareAndSet(now, null)) || now?.profileGuid != request.profileGuid) {
            storage.remove("languageSetTo_${request.profileGuid}")
            storage.commit()
        }
    }

    // Retries the request with a linearly growing delay until it succeeds, is interrupted or is superseded.
    private suspend fun runWithRetries(request: QueuedRequest?, send: suspend (QueuedRequest) -> MutationResult) {
        if (request == null) {
            Log.d(TAG, "No mutation to process")
            return
        }
        var i = 1
        var current = request
        while (i <= maxAttempts) {
            // Compares by data-class equality, so enqueuing the same language for the same profile
            // again does not stop the loop.
            if (current != queued.get()) {
                Log.d(TAG, "Mutation has changed, aborting retries")
                return
            }
            // A request made under another profile is dropped rather than sent for the wrong user.
            if (current.profileGuid != userAgent.currentProfileGuid){
                Log.d(TAG, "Profile has changed, clearing queued mutation")
                reset(current.profileGuid)
                return
            }
            when (send(current)) {
                MutationResult.SUCCESS -> {
                    Log.d(TAG, "Mutation was successful, finishing retries")
                    resetIfCurrent(current)
                    return
                }
                MutationResult.INTERRUPT -> {
                    Log.d(TAG, "Mutation was interrupted. The queue will be processed at a later time.")
                    return
                }
                else -> {}
            }
            // The delay also follows the last failed attempt, so five failures wait 30000 + 60000
            // + 90000 + 120000 + 150000 = 450000 ms before the reset.
            kotlinx.coroutines.delay(retryDelayMs * i)
            i++
        }
        resetIfCurrent(current)
        Log.e(TAG, "Failed to execute mutation after $maxAttempts attempts")
    }

    private suspend fun processQueue() {
        Log.d("ProfileServiceImpl", "Starting to process queued language requests.")
        val mutation = queued.get()

        // A null slot sends nothing, and the empty string is routed to the clear call.
        when (mutation?.languageSetTo) {
            null -> Log.d(TAG, "No queued mutation to process")
            "" -> runWithRetries(mutation) {
                clearSender.clear()
            }
            else -> runWithRetries(mutation) {
                languageSetter.setLanguage(it.languageSetTo)
            }
        }
    }

    companion object {
        private const val TAG = "OfflineLanguageRequestProcessor"
    }
}
