/*
 * Wraps a StateCallback and its SlotResult as a suspend block that delivers the result.
 */
package app.alrenex

import callbacks.SlotResult
import callbacks.StateCallback

class RunBlockLambda(
    private val callback: StateCallback,
    private val result: SlotResult
) : suspend () -> Unit {
    override suspend fun invoke() {
        callback.accept(result)
    }
}
