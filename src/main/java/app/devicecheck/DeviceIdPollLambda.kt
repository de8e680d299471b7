/*
 * Polls the session store until it reports the device ID ready. Each callback-based read becomes a
 * suspending call, with a 200 ms pause after every negative answer.
 */
package app.devicecheck

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class DeviceIdPollLambda(
    private val manager: AccountSession
) {
    suspend operator fun invoke(): Boolean {
        while (true) {
            val deviceIdReady = suspendCancellableCoroutine<Boolean> { continuation ->
                manager.storeApi.value.readDeviceIdMutex(ConnectionListener(PollResultCallback(continuation)))
            }
            if (deviceIdReady) return true
            // Never returns false; the loop ends only on a true answer or when cancellation
            // interrupts the suspension or this delay.
            delay(200L)
        }
    }

    // Resumes the polling coroutine with the store's answer.
    class PollResultCallback(
        private val continuation: CancellableContinuation<Boolean>
    ) : (Boolean) -> Unit {
        override fun invoke(ready: Boolean) {
            continuation.resume(ready)
        }
    }
}
