/*
 * Client-logging event game.GetCurrentPlayerIdentity: keeps the values its callers give and writes them, under these
 * names, into its JSON (a null value is left out).
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.PlayerIdentity;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class GetCurrentPlayerIdentity extends DiscreteEvent {
    private PlayerIdentity playerIdentity;
    private Object resultCode;
    private Object errorDetails;

    public GetCurrentPlayerIdentity(PlayerIdentity playerIdentity, Object resultCode, Object errorDetails) {
        addContextType("game.GetCurrentPlayerIdentity");
        this.playerIdentity = playerIdentity;
        this.resultCode = resultCode;
        this.errorDetails = errorDetails;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "playerIdentity", playerIdentity);
        ExtCLUtils.addObjectToJson(json, "resultCode", resultCode);
        ExtCLUtils.addObjectToJson(json, "errorDetails", errorDetails);
        return json;
    }
}
