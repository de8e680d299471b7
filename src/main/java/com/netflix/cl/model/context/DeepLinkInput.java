/*
 * Client-logging context DeepLinkInput: keeps the values its callers give and writes them, under these names, into
 * its JSON (a null value is left out).
 */
package com.netflix.cl.model.context;

import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class DeepLinkInput extends CLContext {
    private Object isShared;
    private Object input;
    private Object version;

    public DeepLinkInput(Object isShared, Object input, Object version) {
        this.isShared = isShared;
        this.input = input;
        this.version = version;
    }

    public DeepLinkInput(Object input, Object version) {
        this.input = input;
        this.version = version;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "isShared", isShared);
        ExtCLUtils.addObjectToJson(json, "input", input);
        ExtCLUtils.addObjectToJson(json, "version", version);
        return json;
    }
}
