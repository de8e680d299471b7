/*
 * Client-logging event game.mobile.CurrentProfileGetError: keeps the values its callers give and writes them, under these
 * names, into its JSON (a null value is left out).
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.ErrorType;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Unlike its sibling events here, it has no gameSdkType, baseEventSequenceId or gamePlaySessionId,
 * and it adds playerId and transactionId.
 */
public class CurrentProfileGetError extends DiscreteEvent {
    private Object version;
    private Object chapterId;
    private Object transactionId;
    private ErrorType errorType;
    /**
     * errorType and errorDetails are the only typed fields; the other four take any Object.
     */
    private ErrorDetails errorDetails;
    private Object playerId;

    /**
     * No argument is checked; the first three parameters and the last are Object, so getting their
     * order right is up to the caller.
     */
    public CurrentProfileGetError(Object version, Object chapterId, Object transactionId, ErrorType errorType, ErrorDetails errorDetails, Object playerId) {
        // A fixed tag literal, independent of the class name.
        addContextType("game.mobile.CurrentProfileGetError");
        this.version = version;
        this.chapterId = chapterId;
        this.transactionId = transactionId;
        this.errorType = errorType;
        this.errorDetails = errorDetails;
        this.playerId = playerId;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        // A JSONException from the base call or any helper call propagates, and no object is
        // returned.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "version", version);
        ExtCLUtils.addObjectToJson(json, "chapterId", chapterId);
        ExtCLUtils.addObjectToJson(json, "transactionId", transactionId);
        ExtCLUtils.addObjectToJson(json, "errorType", errorType);
        ExtCLUtils.addObjectToJson(json, "errorDetails", errorDetails);
        ExtCLUtils.addObjectToJson(json, "playerId", playerId);
        return json;
    }
}
