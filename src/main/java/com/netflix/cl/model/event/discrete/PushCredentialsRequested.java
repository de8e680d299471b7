/*
 * Client-logging event PushCredentialsRequested: keeps the values its callers give and writes them, under these
 * names, into its JSON (a null value is left out).
 */
package com.netflix.cl.model.event.discrete;

import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.model.PushCredentialsRequestedStatus;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class PushCredentialsRequested extends DiscreteEvent {
    private ErrorDetails errorDetails;
    private PushCredentialsRequestedStatus status;

    public PushCredentialsRequested(ErrorDetails errorDetails, PushCredentialsRequestedStatus status) {
        addContextType("PushCredentialsRequested");
        this.errorDetails = errorDetails;
        this.status = status;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "errorDetails", errorDetails);
        ExtCLUtils.addObjectToJson(json, "status", status);
        return json;
    }
}
