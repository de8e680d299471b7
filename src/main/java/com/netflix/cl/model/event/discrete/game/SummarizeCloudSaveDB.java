/*
 * Client-logging event game.SummarizeCloudSaveDB: keeps the values its callers give and writes them, under these
 * names, into its JSON (a null value is left out).
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.GameSdkType;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports a snapshot of local cloud-save records along with session, SDK type and sequence id.
 */
public class SummarizeCloudSaveDB extends DiscreteEvent {
    /**
     * The array reference is stored as passed, not copied, so changes the caller makes to its
     * elements before toJSONObject runs show up in the JSON.
     */
    private com.netflix.cl.model.game.CloudSaveDbRecord[] localDbState;
    private Object gamePlaySessionId;
    private GameSdkType gameSdkType;
    private Long baseEventSequenceId;

    /**
     * The record array is the only array-typed parameter among these events; the rest follow the
     * usual Object, GameSdkType and Long pattern.
     */
    public SummarizeCloudSaveDB(com.netflix.cl.model.game.CloudSaveDbRecord[] localDbState, Object gamePlaySessionId, GameSdkType gameSdkType, Long baseEventSequenceId) {
        // Context type literal following the package path below event.discrete plus the class
        // name.
        addContextType("game.SummarizeCloudSaveDB");
        this.localDbState = localDbState;
        this.gamePlaySessionId = gamePlaySessionId;
        this.gameSdkType = gameSdkType;
        this.baseEventSequenceId = baseEventSequenceId;
    }

    /**
     * Adds four keys to the base event's JSON and returns it; exceptions propagate.
     */
    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        // How the record array is turned into JSON is left to addObjectToJson.
        ExtCLUtils.addObjectToJson(json, "localDbState", localDbState);
        ExtCLUtils.addObjectToJson(json, "gamePlaySessionId", gamePlaySessionId);
        ExtCLUtils.addObjectToJson(json, "gameSdkType", gameSdkType);
        ExtCLUtils.addObjectToJson(json, "baseEventSequenceId", baseEventSequenceId);
        return json;
    }
}
