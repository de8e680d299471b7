/*
 * Client-logging event game.GetPlayerIdentitiesResponse: keeps the values its callers give and writes them, under these
 * names, into its JSON (a null value is left out).
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.PlayerIdentityServiceStatus;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class GetPlayerIdentitiesResponse extends DiscreteEvent {
    private PlayerIdentityServiceStatus status;
    private Object results;
    private Object requestId;

    public GetPlayerIdentitiesResponse(PlayerIdentityServiceStatus status, Object results, Object requestId) {
        addContextType("game.GetPlayerIdentitiesResponse");
        this.status = status;
        this.results = results;
        this.requestId = requestId;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "status", status);
        ExtCLUtils.addObjectToJson(json, "results", results);
        ExtCLUtils.addObjectToJson(json, "requestId", requestId);
        return json;
    }
}
