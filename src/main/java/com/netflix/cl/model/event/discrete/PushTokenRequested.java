/*
 * Client-logging event PushTokenRequested: keeps the values its callers give and writes them, under these
 * names, into its JSON (a null value is left out).
 */
package com.netflix.cl.model.event.discrete;

import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class PushTokenRequested extends DiscreteEvent {
    private Boolean success;
    private ErrorDetails errorDetails;

    public PushTokenRequested(Boolean success, ErrorDetails errorDetails) {
        addContextType("PushTokenRequested");
        this.success = success;
        this.errorDetails = errorDetails;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "success", success);
        ExtCLUtils.addObjectToJson(json, "errorDetails", errorDetails);
        return json;
    }
}
