/*
 * Tracking fields that a screen or an item hands to client-logging events, as one JSON object.
 */
package com.netflix.cl.model;

import org.json.JSONObject;

public interface TrackingInfo {
    JSONObject toJSONObject();
}
