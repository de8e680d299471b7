/*
 * Client-logging event LocalNotificationScheduled: keeps the values its callers give and writes them, under these
 * names, into its JSON (a null value is left out).
 */
package com.netflix.cl.model.event.discrete;

import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class LocalNotificationScheduled extends DiscreteEventTracked {
    private Object triggerTime;
    private Object destination;
    private Object time;
    private Object notificationData;

    public LocalNotificationScheduled(Object triggerTime, Object destination, Object time, Object notificationData) {
        addContextType("LocalNotificationScheduled");
        this.triggerTime = triggerTime;
        this.destination = destination;
        this.time = time;
        this.notificationData = notificationData;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "triggerTime", triggerTime);
        ExtCLUtils.addObjectToJson(json, "destination", destination);
        ExtCLUtils.addObjectToJson(json, "time", time);
        ExtCLUtils.addObjectToJson(json, "notificationData", notificationData);
        return json;
    }
}
