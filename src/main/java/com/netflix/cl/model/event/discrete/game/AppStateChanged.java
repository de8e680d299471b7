/*
 * Client-logging event game.AppStateChanged: keeps the values its callers give and writes them, under these
 * names, into its JSON (a null value is left out).
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class AppStateChanged extends DiscreteEvent {
    private Object gamePlaySessionId;
    private com.netflix.cl.model.game.AppStateType newState;
    private com.netflix.cl.model.game.AppStateType oldState;

    public AppStateChanged(Object gamePlaySessionId, com.netflix.cl.model.game.AppStateType newState, com.netflix.cl.model.game.AppStateType oldState) {
        addContextType("game.AppStateChanged");
        this.gamePlaySessionId = gamePlaySessionId;
        this.newState = newState;
        this.oldState = oldState;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "gamePlaySessionId", gamePlaySessionId);
        ExtCLUtils.addObjectToJson(json, "newState", newState);
        ExtCLUtils.addObjectToJson(json, "oldState", oldState);
        return json;
    }
}
