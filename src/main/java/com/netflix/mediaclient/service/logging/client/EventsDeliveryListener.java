package com.netflix.mediaclient.service.logging.client;

/**
 * Receives the outcome of each events delivery attempt: success or failure.
 */
public interface EventsDeliveryListener {
    void onEventsDelivered(String str);

    void onEventsDeliveryFailed(String str);
}
