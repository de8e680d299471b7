/*
 * Client-logging event game.mobile.SignedOut: keeps the values its callers give and writes them, under these
 * names, into its JSON (a null value is left out).
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class SignedOut extends DiscreteEvent {
    private Object reason;

    public SignedOut(Object reason) {
        addContextType("game.mobile.SignedOut");
        this.reason = reason;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "reason", reason);
        return json;
    }
}
