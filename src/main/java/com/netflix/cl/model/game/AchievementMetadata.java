/*
 * Client-logging value AchievementMetadata: keeps the values its callers give and writes them, under these names, into
 * its JSON (a null value is left out).
 */
package com.netflix.cl.model.game;

import com.netflix.cl.model.Data;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class AchievementMetadata implements Data {
    private Object unlocked;
    private Object all;
    private Object locked;

    public AchievementMetadata(Object unlocked, Object all, Object locked) {
        this.unlocked = unlocked;
        this.all = all;
        this.locked = locked;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = new JSONObject();
        ExtCLUtils.addObjectToJson(json, "unlocked", unlocked);
        ExtCLUtils.addObjectToJson(json, "all", all);
        ExtCLUtils.addObjectToJson(json, "locked", locked);
        return json;
    }
}
