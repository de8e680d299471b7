/*
 * Client-logging value StatDbRecord: keeps the values its callers give and writes them, under these names, into
 * its JSON (a null value is left out).
 */
package com.netflix.cl.model.game.mobile;

import com.netflix.cl.model.Data;
import com.netflix.cl.model.game.StatItem;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class StatDbRecord implements Data {
    private Object timestamp;
    private StatItem statItem;
    private Object extra;
    private Object elapsed;

    public StatDbRecord(Object timestamp, StatItem statItem, Object extra, Object elapsed) {
        this.timestamp = timestamp;
        this.statItem = statItem;
        this.extra = extra;
        this.elapsed = elapsed;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = new JSONObject();
        ExtCLUtils.addObjectToJson(json, "timestamp", timestamp);
        ExtCLUtils.addObjectToJson(json, "statItem", statItem);
        ExtCLUtils.addObjectToJson(json, "extra", extra);
        ExtCLUtils.addObjectToJson(json, "elapsed", elapsed);
        return json;
    }
}
