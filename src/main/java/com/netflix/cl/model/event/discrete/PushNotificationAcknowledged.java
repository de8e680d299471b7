/*
 * Client-logging event PushNotificationAcknowledged: keeps the values its callers give and writes them, under these
 * names, into its JSON (a null value is left out).
 */
package com.netflix.cl.model.event.discrete;

import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tracked discrete event whose two constructors fill disjoint field groups: time, isEnabled and
 * notificationData, or userTag and messagingTag. Any field the chosen constructor skips stays
 * null.
 */
public class PushNotificationAcknowledged extends DiscreteEventTracked {
    private Object time;
    private Object isEnabled;
    private Object notificationData;
    private Object userTag;
    private Object messagingTag;

    /**
     * Superclass constructors run first, so the type chain ends up as DiscreteEvent,
     * DiscreteEventTracked, PushNotificationAcknowledged, and getType returns the last of these.
     */
    public PushNotificationAcknowledged(Object time, Object isEnabled, Object notificationData) {
        addContextType("PushNotificationAcknowledged");
        this.time = time;
        this.isEnabled = isEnabled;
        this.notificationData = notificationData;
    }

    public PushNotificationAcknowledged(Object userTag, Object messagingTag) {
        addContextType("PushNotificationAcknowledged");
        this.userTag = userTag;
        this.messagingTag = messagingTag;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        // Event.toJSONObject has already put its own time key from setTime, so this call writes to
        // that same key afterwards.
        ExtCLUtils.addObjectToJson(json, "time", time);
        ExtCLUtils.addObjectToJson(json, "isEnabled", isEnabled);
        ExtCLUtils.addObjectToJson(json, "notificationData", notificationData);
        ExtCLUtils.addObjectToJson(json, "userTag", userTag);
        ExtCLUtils.addObjectToJson(json, "messagingTag", messagingTag);
        return json;
    }
}
