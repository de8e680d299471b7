/*
 * Client-logging event game.mobile.ShowParentalGateError: keeps the values its callers give and writes them, under these
 * names, into its JSON (a null value is left out).
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.ErrorType;
import com.netflix.cl.model.game.GameSdkType;
import com.netflix.cl.model.game.mobile.ParentalGateLocation;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Error counterpart of the parental gate events. It keeps location, gameId and traceId and adds a
 * typed ErrorType and ErrorDetails.
 */
public class ShowParentalGateError extends DiscreteEvent {
    /**
     * Typed, so only a ParentalGateLocation or null can be stored.
     */
    private ParentalGateLocation location;
    private Object chapterId;
    private Object version;
    /**
     * The compiler limits this field to ErrorType or null, whereas version and duration beside it
     * accept any object.
     */
    private ErrorType errorType;
    private Object gameId;
    private Object duration;
    /**
     * The reference is kept as passed; changes the caller makes to this ErrorDetails before
     * toJSONObject runs appear in the output.
     */
    private ErrorDetails errorDetails;
    private Object traceId;
    private GameSdkType gameSdkType;
    private Long baseEventSequenceId;

    /**
     * Ten parameters. The typed ones — location, errorType, errorDetails, gameSdkType,
     * baseEventSequenceId — cannot be misplaced without a compile error, but the Object ones can.
     */
    public ShowParentalGateError(ParentalGateLocation location, Object chapterId, Object version, ErrorType errorType, Object gameId, Object duration, ErrorDetails errorDetails, Object traceId, GameSdkType gameSdkType, Long baseEventSequenceId) {
        // Called first, so the type name is registered before any field holds a value.
        addContextType("game.mobile.ShowParentalGateError");
        this.location = location;
        this.chapterId = chapterId;
        this.version = version;
        this.errorType = errorType;
        this.gameId = gameId;
        this.duration = duration;
        this.errorDetails = errorDetails;
        this.traceId = traceId;
        this.gameSdkType = gameSdkType;
        this.baseEventSequenceId = baseEventSequenceId;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        // Builds on the parent's object and adds ten keys.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "location", location);
        ExtCLUtils.addObjectToJson(json, "chapterId", chapterId);
        ExtCLUtils.addObjectToJson(json, "version", version);
        ExtCLUtils.addObjectToJson(json, "errorType", errorType);
        ExtCLUtils.addObjectToJson(json, "gameId", gameId);
        ExtCLUtils.addObjectToJson(json, "duration", duration);
        ExtCLUtils.addObjectToJson(json, "errorDetails", errorDetails);
        ExtCLUtils.addObjectToJson(json, "traceId", traceId);
        ExtCLUtils.addObjectToJson(json, "gameSdkType", gameSdkType);
        ExtCLUtils.addObjectToJson(json, "baseEventSequenceId", baseEventSequenceId);
        // Returns the same object the parent returned, now extended.
        return json;
    }
}
