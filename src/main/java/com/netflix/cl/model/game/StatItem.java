/*
 * Client-logging value StatItem: keeps the values its callers give and writes them, under these names, into
 * its JSON (a null value is left out).
 */
package com.netflix.cl.model.game;

import com.netflix.cl.model.Data;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class StatItem implements Data {
    private Object metric;
    private Object requestId;
    private Object value;

    public StatItem(Object metric, Object requestId, Object value) {
        this.metric = metric;
        this.requestId = requestId;
        this.value = value;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = new JSONObject();
        ExtCLUtils.addObjectToJson(json, "metric", metric);
        ExtCLUtils.addObjectToJson(json, "requestId", requestId);
        ExtCLUtils.addObjectToJson(json, "value", value);
        return json;
    }
}
