/*
 * Client-logging event ProfileGuid: keeps the values its callers give and writes them, under these
 * names, into its JSON (a null value is left out).
 */
package com.netflix.cl.model.event.session;

import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class ProfileGuid extends Session {
    private Object profileGuid;

    public ProfileGuid(Object profileGuid) {
        addContextType("ProfileGuid");
        this.profileGuid = profileGuid;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "profileGuid", profileGuid);
        return json;
    }
}
