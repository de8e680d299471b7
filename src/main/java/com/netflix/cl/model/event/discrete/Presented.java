/*
 * Client-logging event Presented: keeps the values its callers give and writes them, under these
 * names, into its JSON (a null value is left out).
 */
package com.netflix.cl.model.event.discrete;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class Presented extends DiscreteEvent {
    private AppView view;
    private Boolean isMinimized;
    private TrackingInfo trackingInfo;

    public Presented(AppView view, Boolean isMinimized, TrackingInfo trackingInfo) {
        addContextType("Presented");
        this.view = view;
        this.isMinimized = isMinimized;
        this.trackingInfo = trackingInfo;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "view", view);
        ExtCLUtils.addObjectToJson(json, "isMinimized", isMinimized);
        ExtCLUtils.addObjectToJson(json, "trackingInfo", trackingInfo);
        return json;
    }
}
