/*
 * Client-logging value PlayerIdentityResult: keeps the values its callers give and writes them, under these names, into
 * its JSON (a null value is left out).
 */
package com.netflix.cl.model.game;

import com.netflix.cl.model.Data;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class PlayerIdentityResult implements Data {
    private PlayerIdentity playerIdentity;
    private PlayerStatus playerStatus;

    public PlayerIdentityResult(PlayerIdentity playerIdentity, PlayerStatus playerStatus) {
        this.playerIdentity = playerIdentity;
        this.playerStatus = playerStatus;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = new JSONObject();
        ExtCLUtils.addObjectToJson(json, "playerIdentity", playerIdentity);
        ExtCLUtils.addObjectToJson(json, "playerStatus", playerStatus);
        return json;
    }
}
