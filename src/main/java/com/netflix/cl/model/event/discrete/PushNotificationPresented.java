/*
 * Client-logging event PushNotificationPresented: keeps the values its callers give and writes them, under these
 * names, into its JSON (a null value is left out).
 */
package com.netflix.cl.model.event.discrete;

import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tracked discrete event with two shapes: isEnabled, time and notificationData, or userTag and
 * messagingTag. Unlike its sibling push events, the first constructor takes isEnabled before time.
 */
public class PushNotificationPresented extends DiscreteEventTracked {
    private Object isEnabled;
    private Object time;
    private Object notificationData;
    private Object userTag;
    private Object messagingTag;

    /**
     * Appending the name after the superclass constructors have run keeps it last in the type
     * list, which is what getType reads.
     */
    public PushNotificationPresented(Object isEnabled, Object time, Object notificationData) {
        addContextType("PushNotificationPresented");
        this.isEnabled = isEnabled;
        this.time = time;
        this.notificationData = notificationData;
    }

    public PushNotificationPresented(Object userTag, Object messagingTag) {
        addContextType("PushNotificationPresented");
        this.userTag = userTag;
        this.messagingTag = messagingTag;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        // One method serves both shapes: it passes every field to the helper regardless of which
        // constructor ran.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "isEnabled", isEnabled);
        ExtCLUtils.addObjectToJson(json, "time", time);
        ExtCLUtils.addObjectToJson(json, "notificationData", notificationData);
        ExtCLUtils.addObjectToJson(json, "userTag", userTag);
        ExtCLUtils.addObjectToJson(json, "messagingTag", messagingTag);
        return json;
    }
}
