/*
 * Client-logging context EngagementState: keeps the values its callers give and writes them, under these names, into
 * its JSON (a null value is left out).
 */
package com.netflix.cl.model.context.game;

import com.netflix.cl.model.context.CLContext;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class EngagementState extends CLContext {
    private com.netflix.cl.model.game.EngagementType engagementType;
    private com.netflix.cl.model.game.mobile.EngagementType mobileEngagementType;

    public EngagementState(com.netflix.cl.model.game.EngagementType engagementType) {
        this.engagementType = engagementType;
    }

    public EngagementState(com.netflix.cl.model.game.mobile.EngagementType mobileEngagementType) {
        this.mobileEngagementType = mobileEngagementType;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "engagementType", engagementType);
        ExtCLUtils.addObjectToJson(json, "engagementType", mobileEngagementType);
        return json;
    }
}
