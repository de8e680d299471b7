/*
 * Callbacks for the outcome of sending an events body: delivered or failed.
 */
package com.netflix.mediaclient.service.logging.client;

public interface EventsDeliveryListener {
    void onEventsDelivered(String body);

    void onEventsDeliveryFailed(String body);
}
