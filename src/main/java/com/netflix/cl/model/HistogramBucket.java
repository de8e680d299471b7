/*
 * Client-logging value HistogramBucket: keeps the values its callers give and writes them, under these names, into
 * its JSON (a null value is left out).
 */
package com.netflix.cl.model;

import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class HistogramBucket implements Data {
    private Object start;
    private Object end;
    private Object count;

    public HistogramBucket(Object start, Object end, Object count) {
        this.start = start;
        this.end = end;
        this.count = count;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = new JSONObject();
        ExtCLUtils.addObjectToJson(json, "start", start);
        ExtCLUtils.addObjectToJson(json, "end", end);
        ExtCLUtils.addObjectToJson(json, "count", count);
        return json;
    }
}
