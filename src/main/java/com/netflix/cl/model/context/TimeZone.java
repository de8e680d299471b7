/*
 * Client-logging context TimeZone: keeps the values its callers give and writes them, under these names, into
 * its JSON (a null value is left out).
 */
package com.netflix.cl.model.context;

import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class TimeZone extends CLContext {
    private Object utcOffset;

    public TimeZone(Object utcOffset) {
        this.utcOffset = utcOffset;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "utcOffset", utcOffset);
        return json;
    }
}
