/*
 * Client-logging event game.mobile.ExperimentationPlayerConfigGet: keeps the values its callers give and writes them, under these
 * names, into its JSON (a null value is left out).
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.GameSdkType;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Logs its session id under the key sessionId, whereas the other events here use
 * gamePlaySessionId, so matching sessions across these events needs both keys.
 */
public class ExperimentationPlayerConfigGet extends DiscreteEvent {
    private Object configUri;
    private Object sessionId;
    private GameSdkType gameSdkType;
    /**
     * Boxed, so null is allowed.
     */
    private Long baseEventSequenceId;

    /**
     * Stores arguments as given; configUri and sessionId are both Object, so swapping them
     * compiles.
     */
    public ExperimentationPlayerConfigGet(Object configUri, Object sessionId, GameSdkType gameSdkType, Long baseEventSequenceId) {
        // A fixed tag literal, independent of the class name.
        addContextType("game.mobile.ExperimentationPlayerConfigGet");
        this.configUri = configUri;
        this.sessionId = sessionId;
        this.gameSdkType = gameSdkType;
        this.baseEventSequenceId = baseEventSequenceId;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        // Base fields come first; a JSONException from any step propagates.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "configUri", configUri);
        ExtCLUtils.addObjectToJson(json, "sessionId", sessionId);
        ExtCLUtils.addObjectToJson(json, "gameSdkType", gameSdkType);
        ExtCLUtils.addObjectToJson(json, "baseEventSequenceId", baseEventSequenceId);
        return json;
    }
}
