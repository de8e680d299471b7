/*
 * Suspend block that hands a finished save result to its error callback.
 */
package app.alrenex

import callbacks.ErrorCallback
import callbacks.SaveResult2

class SaveResultLambda(private val result: SaveResult2, private val callback: ErrorCallback) : suspend () -> Unit {
    override suspend fun invoke() {
        callback.accept(result)
    }
}
