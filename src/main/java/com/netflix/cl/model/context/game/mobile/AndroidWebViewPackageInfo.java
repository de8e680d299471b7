/*
 * Client-logging context AndroidWebViewPackageInfo: keeps the values its callers give and writes them, under these names, into
 * its JSON (a null value is left out).
 */
package com.netflix.cl.model.context.game.mobile;

import com.netflix.cl.model.context.CLContext;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class AndroidWebViewPackageInfo extends CLContext {
    private Object packageName;
    private Object versionName;

    public AndroidWebViewPackageInfo(Object packageName, Object versionName) {
        this.packageName = packageName;
        this.versionName = versionName;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "packageName", packageName);
        ExtCLUtils.addObjectToJson(json, "versionName", versionName);
        return json;
    }
}
