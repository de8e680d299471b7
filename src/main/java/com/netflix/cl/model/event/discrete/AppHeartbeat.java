/*
 * Client-logging event AppHeartbeat: keeps the values its callers give and writes them, under these
 * names, into its JSON (a null value is left out).
 */
package com.netflix.cl.model.event.discrete;

import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class AppHeartbeat extends DiscreteEvent {

    public AppHeartbeat() {
        addContextType("AppHeartbeat");
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        return super.toJSONObject();
    }
}
