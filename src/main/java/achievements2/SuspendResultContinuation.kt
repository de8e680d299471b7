/*
 * Resumes a suspended AchievementRepository call: invokeSuspend saves the delivered result and
 * re-enters owner.continueWith, whose return value goes back to the coroutine machinery.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package achievements2

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SuspendResultContinuation(
    val owner: AchievementRepository,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var label: Int = 0
    /**
     * Holds a null success until the first resumption replaces it.
     */
    var result: Result<Any?> = Result.success(null)

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Flags the call as a resumption for the owner's state machine.
        this.label = this.label or Int.MIN_VALUE
        return owner.continueWith(this)
    }
}
