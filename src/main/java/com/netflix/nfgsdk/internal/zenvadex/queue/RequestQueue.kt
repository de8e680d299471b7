/*
 * Replays cloud-save requests that were saved in a queue store but have no pending callback. start
 * wires in the user agent and both stores, registers a profile listener, and flushes once. Each
 * later profile change flushes again. A flush runs only for an activated current profile. For each
 * orphaned request it re-registers a logging callback through ZenvaDexStore.resend, then passes
 * the request's guid and slot to RequestSender.process in its own coroutine.
 */
package com.netflix.nfgsdk.internal.zenvadex.queue

import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListenerAdapter
import com.netflix.nfgsdk.internal.zenvadex.queue.db.ZenvaDexStore
import com.netflix.nfgsdk.internal.zenvadex.queue.db.QueuedRequest
import com.netflix.nfgsdk.internal.zenvadex.queue.db.QueueStore
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Flush coroutines run in the supplied context, so their dispatcher and lifetime come from the
 * caller.
 */
class RequestQueue(private val requestSender: RequestSender, override val coroutineContext: CoroutineContext) :
    CoroutineScope {

    /**
     * This must be set, normally through start, before any flush runs, because triggerFlush reads
     * it first.
     */
    lateinit var userAgent: UserAgent
    lateinit var queueStore: QueueStore
        private set
    lateinit var store: ZenvaDexStore
        private set

    /**
     * The fields are assigned before the listener is added and before the first flush, because
     * both read them and would throw on uninitialized lateinit properties.
     */
    fun start(userAgent: UserAgent, queueStore: QueueStore, store: ZenvaDexStore) {
        this.userAgent = userAgent
        this.queueStore = queueStore
        this.store = store

        userAgent.addListener(ProfileListener())

        triggerFlush("onPlatformInit")
    }

    /**
     * An inner class, so it can call triggerFlush; it flushes on every profile change, whether or
     * not success is true.
     */
    private inner class ProfileListener : UserStatusListenerAdapter() {
        override fun onProfileChange(success: Boolean) {
            triggerFlush("onProfileChange")
        }
    }

    /**
     * The profile check runs on the caller's thread before launching, so a missing GUID or an
     * inactive profile skips the flush without starting a coroutine.
     */
    private fun triggerFlush(reason: String) {
        if (userAgent.getCurrentProfileGuid() == null || !userAgent.isCurrentProfileActivated) {
            Log.d(TAG, "triggerFlush $reason - Skip, currentProfile not active")
            return
        }
        launch {
            val dbSize = queueStore.size()
            val callbackSize = store.callbackCount()
            Log.d(TAG, "triggerFlush reason: $reason, db.size:${dbSize}, callbacks.size:${callbackSize}")
            // The scan runs only when queued rows outnumber pending callbacks. With 3 rows and 1
            // callback, up to 2 are resent; with 2 rows and 2 callbacks, the whole scan is
            // skipped.
            if (dbSize > callbackSize) {
                queueStore.getAll().forEach { queuedRequest ->
                    // Only queued requests without a pending callback are sent again
                    if (store.getCallback(queuedRequest.seqId) == null) {
                        sendRequest(queuedRequest)
                        // This is a child coroutine of this scope and is not awaited, so
                        // processing one request can overlap the resends of later ones.
                        launch {
                            requestSender.process(queuedRequest.guid, queuedRequest.slot)
                        }
                    }
                }
            }
        }
    }

    /**
     * The result logger is chosen by matching the stored type against RequestType ordinals. Both
     * conflict-resolution kinds share one logger, and a type that matches no constant resends
     * nothing.
     */
    private suspend fun sendRequest(queuedRequest: QueuedRequest) {
        val requestType = queuedRequest.type
        if (requestType == RequestType.SAVE.ordinal) {
            store.resend(
                queuedRequest.seqId,
                Callback { result: NetflixResult ->
                    logSaveResult(
                        queuedRequest.guid,
                        queuedRequest.slot,
                        queuedRequest.seqId,
                        result
                    )
                })
        } else if (requestType == RequestType.READ.ordinal) {
            store.resend(
                queuedRequest.seqId,
                Callback { result: NetflixResult ->
                    logReadResult(
                        queuedRequest.guid,
                        queuedRequest.slot,
                        queuedRequest.seqId,
                        result
                    )
                })
        } else if (requestType == RequestType.DELETE.ordinal) {
            store.resend(
                queuedRequest.seqId,
                Callback { result: NetflixResult ->
                    logDeleteResult(
                        queuedRequest.guid,
                        queuedRequest.slot,
                        queuedRequest.seqId,
                        result
                    )
                })
        } else if (requestType == RequestType.RESOLVE_CONFLICT_LOCAL.ordinal) {
            store.resend(
                queuedRequest.seqId,
                Callback { result: NetflixResult ->
                    logResolveResult(
                        queuedRequest.guid,
                        queuedRequest.slot,
                        queuedRequest.seqId,
                        result
                    )
                })
        } else if (requestType == RequestType.RESOLVE_CONFLICT_REMOTE.ordinal) {
            store.resend(
                queuedRequest.seqId,
                Callback { result: NetflixResult ->
                    logResolveResult(
                        queuedRequest.guid,
                        queuedRequest.slot,
                        queuedRequest.seqId,
                        result
                    )
                })
        } else if (requestType == RequestType.GET_IDS.ordinal) {
            // GetIds requests are never expected in the queue, so finding one throws out of the
            // flush coroutine.
            throw IllegalStateException("GetIds should not be in the queue ${queuedRequest.guid}, ${queuedRequest.slot}, ${queuedRequest.seqId}")
        }
    }

    /**
     * These loggers only write the result's error with the guid, slot and seqId under one tag, and
     * return nothing.
     */
    companion object {
        private const val TAG = "nf_zenvadex_requestQueueFlush"

        private fun logSaveResult(guid: String, slot: String, seqId: String, netflixResult: NetflixResult) {
            Log.d(TAG, "pending saveSlot req result:${netflixResult.getError()}, $guid, $slot, $seqId")
        }

        private fun logReadResult(guid: String, slot: String, seqId: String, netflixResult: NetflixResult) {
            Log.d(TAG, "pending readSlot req result:${netflixResult.getError()}, $guid, $slot, $seqId")
        }

        private fun logDeleteResult(guid: String, slot: String, seqId: String, netflixResult: NetflixResult) {
            Log.d(TAG, "pending deleteSlot req result:${netflixResult.getError()}, $guid, $slot, $seqId")
        }

        private fun logResolveResult(guid: String, slot: String, seqId: String, netflixResult: NetflixResult) {
            Log.d(TAG, "pending resolveConflict result:${netflixResult.getError()}, $guid, $slot, $seqId")
        }
    }
}
