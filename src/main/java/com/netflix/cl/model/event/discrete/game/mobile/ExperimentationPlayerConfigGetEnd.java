/*
 * Client-logging event game.mobile.ExperimentationPlayerConfigGetEnd: keeps the values its callers give and writes them, under these
 * names, into its JSON (a null value is left out).
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.GameSdkType;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shares chapterId, version, duration, configUri, gamePlaySessionId, gameSdkType and
 * baseEventSequenceId with ExperimentationPlayerConfigGetError, and adds isEnabled, traceId and
 * authorization.
 */
public class ExperimentationPlayerConfigGetEnd extends DiscreteEvent {
    private Object chapterId;
    /**
     * Typed Object despite its name, so nothing here forces a boolean.
     */
    private Object isEnabled;
    private Object version;
    private Object traceId;
    private Object authorization;
    private Object duration;
    private Object configUri;
    private Object gamePlaySessionId;
    private GameSdkType gameSdkType;
    /**
     * Boxed, so null is allowed.
     */
    private Long baseEventSequenceId;

    /**
     * Eight Object parameters come in a row, so swapping two of them compiles and logs their
     * values under each other's keys; no argument is checked.
     */
    public ExperimentationPlayerConfigGetEnd(Object chapterId, Object isEnabled, Object version, Object traceId, Object authorization, Object duration, Object configUri, Object gamePlaySessionId, GameSdkType gameSdkType, Long baseEventSequenceId) {
        // A fixed tag literal, unaffected by renaming the class.
        addContextType("game.mobile.ExperimentationPlayerConfigGetEnd");
        this.chapterId = chapterId;
        this.isEnabled = isEnabled;
        this.version = version;
        this.traceId = traceId;
        this.authorization = authorization;
        this.duration = duration;
        this.configUri = configUri;
        this.gamePlaySessionId = gamePlaySessionId;
        this.gameSdkType = gameSdkType;
        this.baseEventSequenceId = baseEventSequenceId;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        // Base fields come first, then one key per field; any JSONException propagates and no
        // object is returned.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "chapterId", chapterId);
        ExtCLUtils.addObjectToJson(json, "isEnabled", isEnabled);
        ExtCLUtils.addObjectToJson(json, "version", version);
        ExtCLUtils.addObjectToJson(json, "traceId", traceId);
        ExtCLUtils.addObjectToJson(json, "authorization", authorization);
        ExtCLUtils.addObjectToJson(json, "duration", duration);
        ExtCLUtils.addObjectToJson(json, "configUri", configUri);
        ExtCLUtils.addObjectToJson(json, "gamePlaySessionId", gamePlaySessionId);
        ExtCLUtils.addObjectToJson(json, "gameSdkType", gameSdkType);
        ExtCLUtils.addObjectToJson(json, "baseEventSequenceId", baseEventSequenceId);
        return json;
    }
}
