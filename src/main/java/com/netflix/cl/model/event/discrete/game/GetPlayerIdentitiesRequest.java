/*
 * Client-logging event game.GetPlayerIdentitiesRequest: keeps the values its callers give and writes them, under these
 * names, into its JSON (a null value is left out).
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class GetPlayerIdentitiesRequest extends DiscreteEvent {
    private Object playerIds;
    private Object requestId;

    public GetPlayerIdentitiesRequest(Object playerIds, Object requestId) {
        addContextType("game.GetPlayerIdentitiesRequest");
        this.playerIds = playerIds;
        this.requestId = requestId;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "playerIds", playerIds);
        ExtCLUtils.addObjectToJson(json, "requestId", requestId);
        return json;
    }
}
