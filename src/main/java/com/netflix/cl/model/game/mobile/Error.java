/*
 * Client-logging value Error: keeps the values its callers give and writes them, under these names, into
 * its JSON (a null value is left out).
 */
package com.netflix.cl.model.game.mobile;

import com.netflix.cl.model.Data;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class Error implements Data {
    private Object message;
    private Object code;
    private Object isBlocking;
    private Object details;

    public Error(Object message, Object code, Object isBlocking, Object details) {
        this.message = message;
        this.code = code;
        this.isBlocking = isBlocking;
        this.details = details;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = new JSONObject();
        ExtCLUtils.addObjectToJson(json, "message", message);
        ExtCLUtils.addObjectToJson(json, "code", code);
        ExtCLUtils.addObjectToJson(json, "isBlocking", isBlocking);
        ExtCLUtils.addObjectToJson(json, "details", details);
        return json;
    }
}
