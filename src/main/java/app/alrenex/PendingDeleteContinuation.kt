/*
 * Keeps the state that lets PendingDeleteSyncer.pendingDelete resume after a suspension. Each
 * resume stores the incoming result and re-enters pendingDelete with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.alrenex

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Resumption state of PendingDeleteSyncer.pendingDelete
internal class PendingDeleteContinuation(syncer: PendingDeleteSyncer, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var `$owner`: PendingDeleteSyncer
        private set
    var slotResult: Any? = null
    var conflictResult: Any? = null
    var `$result`: Result<Any?>? = null
    var label = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        `$result` = result
        // Sets the sign bit of label on every resume and leaves its lower bits unchanged.
        label = label or Int.MIN_VALUE
        return PendingDeleteSyncer.pendingDelete(`$owner`, this)
    }

    init {
        `$owner` = syncer
    }
}
