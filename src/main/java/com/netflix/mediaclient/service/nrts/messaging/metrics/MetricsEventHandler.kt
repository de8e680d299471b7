package com.netflix.mediaclient.service.nrts.messaging.metrics

import com.netflix.mediaclient.service.nrts.event.NrtsEvent

/**
 * A Listener class that would listen metric related events
 */
interface MetricsEventHandler {

    /**
     * Called when failed to parse message key
     *
     * @param messageKey The message key associated with the parse failure.
     * @param t          The throwable that was caught while attempting to parse message.
     */
    fun onParseFailure(messageKey: String, t: Throwable) {
    }

    /**
     * Called when a received event is missing messages
     *
     * @param missingMessages the missing messages.
     */
    fun onMissingMessages(missingMessages: String) {
    }

    /**
     * Called when an event is received
     *
     * @param event the event that was received.
     */
    fun onEventReceived(event: NrtsEvent) {
    }
}
