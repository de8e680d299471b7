/*
 * Client-logging event game.GetPlayerAuthCode: keeps the values its callers give and writes them, under these
 * names, into its JSON (a null value is left out).
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.GameSdkType;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class GetPlayerAuthCode extends DiscreteEvent {
    private Object requestId;
    private Object appId;
    private GameSdkType gameSdkType;
    private Long baseEventSequenceId;

    /**
     * requestId and appId are both Object, so a swapped pair compiles and each value lands under
     * the other's key in the JSON.
     */
    public GetPlayerAuthCode(Object requestId, Object appId, GameSdkType gameSdkType, Long baseEventSequenceId) {
        // Matches the package path below event.discrete plus the class name.
        addContextType("game.GetPlayerAuthCode");
        this.requestId = requestId;
        this.appId = appId;
        this.gameSdkType = gameSdkType;
        // Boxed Long, so null is a legal argument here.
        this.baseEventSequenceId = baseEventSequenceId;
    }

    /**
     * Any JSONException raised while building the base object or adding a value propagates to the
     * caller, and no partially filled object is returned.
     */
    @Override
    public JSONObject toJSONObject() throws JSONException {
        // The base event's keys are written first; the four keys below are added to that same
        // object.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "requestId", requestId);
        ExtCLUtils.addObjectToJson(json, "appId", appId);
        ExtCLUtils.addObjectToJson(json, "gameSdkType", gameSdkType);
        ExtCLUtils.addObjectToJson(json, "baseEventSequenceId", baseEventSequenceId);
        return json;
    }
}
