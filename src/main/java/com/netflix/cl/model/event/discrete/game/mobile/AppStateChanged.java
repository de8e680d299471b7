/*
 * Client-logging event game.mobile.AppStateChanged: keeps the values its callers give and writes them, under these
 * names, into its JSON (a null value is left out).
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.GameSdkType;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Records a transition as a pair of AppStateType values, and writes both as given even when they
 * are equal.
 */
public class AppStateChanged extends DiscreteEvent {
    /**
     * newState and oldState share one type, so swapping them in a constructor call compiles and
     * logs the transition backwards.
     */
    private com.netflix.cl.model.game.mobile.AppStateType newState;
    private com.netflix.cl.model.game.mobile.AppStateType oldState;
    private Object gamePlaySessionId;
    private GameSdkType gameSdkType;
    /**
     * Boxed, so null is allowed.
     */
    private Long baseEventSequenceId;

    /**
     * No check that either state is non-null; the new state comes before the old one in the
     * parameter list.
     */
    public AppStateChanged(com.netflix.cl.model.game.mobile.AppStateType newState, com.netflix.cl.model.game.mobile.AppStateType oldState, Object gamePlaySessionId, GameSdkType gameSdkType, Long baseEventSequenceId) {
        addContextType("game.mobile.AppStateChanged");
        this.newState = newState;
        this.oldState = oldState;
        this.gamePlaySessionId = gamePlaySessionId;
        this.gameSdkType = gameSdkType;
        this.baseEventSequenceId = baseEventSequenceId;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        // Inherited fields come first; a JSONException from any step propagates.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "newState", newState);
        ExtCLUtils.addObjectToJson(json, "oldState", oldState);
        ExtCLUtils.addObjectToJson(json, "gamePlaySessionId", gamePlaySessionId);
        ExtCLUtils.addObjectToJson(json, "gameSdkType", gameSdkType);
        ExtCLUtils.addObjectToJson(json, "baseEventSequenceId", baseEventSequenceId);
        return json;
    }
}
