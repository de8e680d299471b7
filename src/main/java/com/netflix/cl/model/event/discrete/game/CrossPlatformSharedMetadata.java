/*
 * Client-logging event game.CrossPlatformSharedMetadata: keeps the values its callers give and writes them, under these
 * names, into its JSON (a null value is left out).
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class CrossPlatformSharedMetadata extends DiscreteEvent {
    private Object containerSessionId;
    private TrackingInfo trackingInfo;

    public CrossPlatformSharedMetadata(Object containerSessionId, TrackingInfo trackingInfo) {
        addContextType("game.CrossPlatformSharedMetadata");
        this.containerSessionId = containerSessionId;
        this.trackingInfo = trackingInfo;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "containerSessionId", containerSessionId);
        ExtCLUtils.addObjectToJson(json, "trackingInfo", trackingInfo);
        return json;
    }
}
