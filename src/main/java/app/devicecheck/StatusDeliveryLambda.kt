/*
 * Resolves a status in up to three steps (current, awaited, retried), moving on only while the
 * result is still OK, then delivers it.
 */
package app.devicecheck

import app.lifecycle.StatusConstants

class StatusDeliveryLambda(
    private val manager: AccountSession
) {

    suspend operator fun invoke() {
        var phase = manager.currentStatus()

        if (phase == StatusConstants.OK) {
            phase = manager.awaitStatus()
        }

        if (phase == StatusConstants.OK) {
            phase = manager.retryStatus()
        }

        manager.deliverStatus(phase)
    }
}
