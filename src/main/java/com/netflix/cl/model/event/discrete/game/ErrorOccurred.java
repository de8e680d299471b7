/*
 * Client-logging event game.ErrorOccurred: keeps the values its callers give and writes them, under these
 * names, into its JSON (a null value is left out).
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.ErrorType;
import com.netflix.cl.model.game.GameSdkType;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Discrete game event whose type chain is DiscreteEvent then game.ErrorOccurred. Its three
 * constructors fill different subsets of its seven fields and leave the rest null.
 */
public class ErrorOccurred extends DiscreteEvent {
    private Object chapterId;
    private ErrorType errorType;
    private Object message;
    private ErrorDetails errorDetails;
    private Object gamePlaySessionId;
    private GameSdkType gameSdkType;
    private Long baseEventSequenceId;

    /**
     * Full form that sets all seven fields. baseEventSequenceId is a boxed Long, so null stands
     * for no value rather than for zero.
     */
    public ErrorOccurred(Object chapterId, ErrorType errorType, Object message, ErrorDetails errorDetails, Object gamePlaySessionId, GameSdkType gameSdkType, Long baseEventSequenceId) {
        addContextType("game.ErrorOccurred");
        this.chapterId = chapterId;
        this.errorType = errorType;
        this.message = message;
        this.errorDetails = errorDetails;
        this.gamePlaySessionId = gamePlaySessionId;
        this.gameSdkType = gameSdkType;
        this.baseEventSequenceId = baseEventSequenceId;
    }

    /**
     * Four-argument form without message, gameSdkType or baseEventSequenceId; those three stay
     * null when toJSONObject runs.
     */
    public ErrorOccurred(Object chapterId, ErrorType errorType, ErrorDetails errorDetails, Object gamePlaySessionId) {
        addContextType("game.ErrorOccurred");
        this.chapterId = chapterId;
        this.errorType = errorType;
        this.errorDetails = errorDetails;
        this.gamePlaySessionId = gamePlaySessionId;
    }

    /**
     * Smallest form: only errorType and errorDetails are set, so five of the seven fields stay
     * null.
     */
    public ErrorOccurred(ErrorType errorType, ErrorDetails errorDetails) {
        addContextType("game.ErrorOccurred");
        this.errorType = errorType;
        this.errorDetails = errorDetails;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        // Passes all seven fields in the same order whichever constructor was used, so each
        // field's key name is fixed here.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "chapterId", chapterId);
        ExtCLUtils.addObjectToJson(json, "errorType", errorType);
        ExtCLUtils.addObjectToJson(json, "message", message);
        ExtCLUtils.addObjectToJson(json, "errorDetails", errorDetails);
        ExtCLUtils.addObjectToJson(json, "gamePlaySessionId", gamePlaySessionId);
        ExtCLUtils.addObjectToJson(json, "gameSdkType", gameSdkType);
        ExtCLUtils.addObjectToJson(json, "baseEventSequenceId", baseEventSequenceId);
        return json;
    }
}
