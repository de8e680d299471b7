/*
 * Client-logging event game.mobile.NetflixAccessButtonRequest: keeps the values its callers give and writes them, under these
 * names, into its JSON (a null value is left out).
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.CommandValue;
import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class NetflixAccessButtonRequest extends DiscreteEvent {
    private CommandValue command;
    private Object gamePlaySessionId;

    public NetflixAccessButtonRequest(CommandValue command, Object gamePlaySessionId) {
        addContextType("game.mobile.NetflixAccessButtonRequest");
        this.command = command;
        this.gamePlaySessionId = gamePlaySessionId;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "command", command);
        ExtCLUtils.addObjectToJson(json, "gamePlaySessionId", gamePlaySessionId);
        return json;
    }
}
