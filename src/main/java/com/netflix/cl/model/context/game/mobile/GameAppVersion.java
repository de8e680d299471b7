/*
 * Client-logging context GameAppVersion: keeps the values its callers give and writes them, under these names, into
 * its JSON (a null value is left out).
 */
package com.netflix.cl.model.context.game.mobile;

import com.netflix.cl.model.context.CLContext;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class GameAppVersion extends CLContext {
    private Object versionName;
    private Object versionCode;

    public GameAppVersion(Object versionName, Object versionCode) {
        this.versionName = versionName;
        this.versionCode = versionCode;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "versionName", versionName);
        ExtCLUtils.addObjectToJson(json, "versionCode", versionCode);
        return json;
    }
}
