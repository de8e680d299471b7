/*
 * Client-logging context TestAllocations: keeps the values its callers give and writes them, under these names, into
 * its JSON (a null value is left out).
 */
package com.netflix.cl.model.context;

import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class TestAllocations extends CLContext {
    private JSONObject allocations;

    public TestAllocations(JSONObject allocations) {
        this.allocations = allocations;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "allocations", allocations);
        return json;
    }
}
