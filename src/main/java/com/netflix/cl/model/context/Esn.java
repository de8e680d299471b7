/*
 * Client-logging context Esn: keeps the values its callers give and writes them, under these names, into
 * its JSON (a null value is left out).
 */
package com.netflix.cl.model.context;

import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class Esn extends CLContext {
    private Object esn;

    public Esn(Object esn) {
        this.esn = esn;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "esn", esn);
        return json;
    }
}
