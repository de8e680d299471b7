/*
 * Client-logging event game.mobile.ServePlayerAutoGenHandle: keeps the values its callers give and writes them, under these
 * names, into its JSON (a null value is left out).
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.GameSdkType;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Carries only the handle plus the session, SDK-type and sequence values that the other
 * game.mobile events here also record.
 */
public class ServePlayerAutoGenHandle extends DiscreteEvent {
    /**
     * Stored as the caller's reference with no type check, so a String, a number or any other
     * object is kept as passed.
     */
    private Object handle;
    private Object gamePlaySessionId;
    private GameSdkType gameSdkType;
    /**
     * A nullable Long; passing a primitive long 12 boxes it to Long 12, while an int variable must
     * be widened first.
     */
    private Long baseEventSequenceId;

    /**
     * Four parameters, in the same order as the fields and the keys written below.
     */
    public ServePlayerAutoGenHandle(Object handle, Object gamePlaySessionId, GameSdkType gameSdkType, Long baseEventSequenceId) {
        addContextType("game.mobile.ServePlayerAutoGenHandle");
        this.handle = handle;
        this.gamePlaySessionId = gamePlaySessionId;
        this.gameSdkType = gameSdkType;
        this.baseEventSequenceId = baseEventSequenceId;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        // Four keys are added onto the parent's object. An exception from any step propagates
        // uncaught.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "handle", handle);
        ExtCLUtils.addObjectToJson(json, "gamePlaySessionId", gamePlaySessionId);
        ExtCLUtils.addObjectToJson(json, "gameSdkType", gameSdkType);
        ExtCLUtils.addObjectToJson(json, "baseEventSequenceId", baseEventSequenceId);
        return json;
    }
}
