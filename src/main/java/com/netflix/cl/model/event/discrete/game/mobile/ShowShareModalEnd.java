/*
 * Client-logging event game.mobile.ShowShareModalEnd: keeps the values its callers give and writes them, under these
 * names, into its JSON (a null value is left out).
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.GameSdkType;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Eleven values fixed at construction; only gameSdkType and baseEventSequenceId are typed.
 */
public class ShowShareModalEnd extends DiscreteEvent {
    /**
     * Any object is accepted; nothing here limits it to a known set of actions.
     */
    private Object resultAction;
    private Object chapterId;
    private Object isFailure;
    private Object version;
    private Object statusCode;
    /**
     * Written under the bare key "id", unlike the more specific id keys used by the other events
     * here.
     */
    private Object id;
    /**
     * A separate value from statusCode; both are kept and written even when they hold the same
     * number.
     */
    private Object gamesStatusCode;
    private Object duration;
    private Object gamePlaySessionId;
    private GameSdkType gameSdkType;
    private Long baseEventSequenceId;

    /**
     * Eleven parameters in field order. Adjacent Object ones such as statusCode, id and
     * gamesStatusCode can be swapped without any compile error.
     */
    public ShowShareModalEnd(Object resultAction, Object chapterId, Object isFailure, Object version, Object statusCode, Object id, Object gamesStatusCode, Object duration, Object gamePlaySessionId, GameSdkType gameSdkType, Long baseEventSequenceId) {
        // Sets the type name before the fields are assigned.
        addContextType("game.mobile.ShowShareModalEnd");
        this.resultAction = resultAction;
        this.chapterId = chapterId;
        this.isFailure = isFailure;
        this.version = version;
        this.statusCode = statusCode;
        this.id = id;
        this.gamesStatusCode = gamesStatusCode;
        this.duration = duration;
        this.gamePlaySessionId = gamePlaySessionId;
        this.gameSdkType = gameSdkType;
        this.baseEventSequenceId = baseEventSequenceId;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        // Parent's keys first, then eleven more. Any JSONException propagates uncaught.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "resultAction", resultAction);
        ExtCLUtils.addObjectToJson(json, "chapterId", chapterId);
        ExtCLUtils.addObjectToJson(json, "isFailure", isFailure);
        ExtCLUtils.addObjectToJson(json, "version", version);
        ExtCLUtils.addObjectToJson(json, "statusCode", statusCode);
        ExtCLUtils.addObjectToJson(json, "id", id);
        ExtCLUtils.addObjectToJson(json, "gamesStatusCode", gamesStatusCode);
        ExtCLUtils.addObjectToJson(json, "duration", duration);
        ExtCLUtils.addObjectToJson(json, "gamePlaySessionId", gamePlaySessionId);
        ExtCLUtils.addObjectToJson(json, "gameSdkType", gameSdkType);
        ExtCLUtils.addObjectToJson(json, "baseEventSequenceId", baseEventSequenceId);
        // Returns the parent's object with the keys above added.
        return json;
    }
}
