/*
 * Delivers envelopes of client-logging events to the logging endpoint.
 */
package com.netflix.cl;

import com.netflix.cl.model.envelope.LoggingEnvelope;

public interface EventSender {
    void sendEnvelope(LoggingEnvelope envelope);

    void sendEnvelopeForProfile(LoggingEnvelope envelope, String guid);
}
