/*
 * Parses a local push JSON string once, in the constructor, into a duration in milliseconds and a
 * nested payload object, which the getters then return unchanged.
 */
package com.netflix.nfgsdk.internal.push;

import com.netflix.mediaclient.Log;

import org.json.JSONObject;

/**
 * Local push payload parsed from its JSON form, holding a duration and a payload object.
 */
public final class PushPayload {
    private final String rawPayload;
    private final String durationKey = "duration";
    private long durationMillis;
    private final String payloadKey = "payload";
    private JSONObject payload;
    private final String tag = "nf_push_localNotificationInfo";

    public PushPayload(String rawPayload) {
        this.rawPayload = rawPayload;
        // A null string skips parsing, leaving duration at 0 and payload null.
        if (rawPayload != null) {
            try {
                JSONObject jsonObject = new JSONObject(rawPayload);
                if (jsonObject.has(this.durationKey)) {
                    // optLong returns 0 when the value cannot be read as a number.
                    this.durationMillis = jsonObject.optLong(this.durationKey);
                }
                if (jsonObject.has(this.payloadKey)) {
                    JSONObject payloadObject = jsonObject.optJSONObject(this.payloadKey);
                    this.payload = payloadObject;
                    // The payload may also be sent as a JSON string
                    if (payloadObject == null) {
                        // If getString throws or the string is not a JSON object, the catch below
                        // runs and payload stays null, since it was already set to null above.
                        String string = jsonObject.getString(this.payloadKey);
                        this.payload = new JSONObject(string);
                    }
                }
            } catch (Exception e) {
                // Parse errors are only logged, and fields set before the failure are kept; a
                // valid duration with a bad payload still yields that duration.
                Log.debug(this.tag, "can't parse local push payload");
            }
        }
    }

    public final long getDuration() {
        return this.durationMillis;
    }

    public final JSONObject getPayload() {
        return this.payload;
    }
}
