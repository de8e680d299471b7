/*
 * Client-logging event game.mobile.GameTermination: keeps the values its callers give and writes them, under these
 * names, into its JSON (a null value is left out).
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.GameSdkType;
import com.netflix.cl.model.game.TerminationType;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds eight caller-supplied values as one discrete client-logging event. Construction registers
 * the context type and stores the values as given. Then toJSONObject extends the JSON produced by
 * DiscreteEvent with one entry per field, in declaration order, each passed through
 * ExtCLUtils.addObjectToJson.
 */
public class GameTermination extends DiscreteEvent {
    /**
     * elapsed and isForeground are typed Object, so any value the caller picks is accepted and
     * forwarded to the helper without conversion.
     */
    private Object elapsed;
    private TerminationType terminationType;
    private Object isForeground;
    private Object chapterId;
    private ErrorDetails errorDetails;
    private Object gamePlaySessionId;
    private GameSdkType gameSdkType;
    private Long baseEventSequenceId;

    /**
     * No null checks or copies: each parameter reference is assigned directly, so the helper later
     * receives the very objects passed here.
     */
    public GameTermination(Object elapsed, TerminationType terminationType, Object isForeground, Object chapterId, ErrorDetails errorDetails, Object gamePlaySessionId, GameSdkType gameSdkType, Long baseEventSequenceId) {
        addContextType("game.mobile.GameTermination");
        this.elapsed = elapsed;
        this.terminationType = terminationType;
        this.isForeground = isForeground;
        this.chapterId = chapterId;
        this.errorDetails = errorDetails;
        this.gamePlaySessionId = gamePlaySessionId;
        this.gameSdkType = gameSdkType;
        this.baseEventSequenceId = baseEventSequenceId;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        // The parent's JSON comes first, then this event's keys. The keys are string literals, so
        // they stay fixed if fields are renamed.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "elapsed", elapsed);
        ExtCLUtils.addObjectToJson(json, "terminationType", terminationType);
        ExtCLUtils.addObjectToJson(json, "isForeground", isForeground);
        ExtCLUtils.addObjectToJson(json, "chapterId", chapterId);
        ExtCLUtils.addObjectToJson(json, "errorDetails", errorDetails);
        ExtCLUtils.addObjectToJson(json, "gamePlaySessionId", gamePlaySessionId);
        ExtCLUtils.addObjectToJson(json, "gameSdkType", gameSdkType);
        ExtCLUtils.addObjectToJson(json, "baseEventSequenceId", baseEventSequenceId);
        return json;
    }
}
