/*
 * Client-logging event game.mobile.PlayerAccessGuestTransferError: keeps the values its callers give and writes them, under these
 * names, into its JSON (a null value is left out).
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.ErrorType;
import com.netflix.cl.model.game.GameSdkType;
import com.netflix.cl.model.game.mobile.TransferType;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds ten caller-supplied values, among them a TransferType, an ErrorType and an ErrorDetails,
 * as one discrete client-logging event. The constructor registers its context type and stores them
 * as given. toJSONObject adds each to DiscreteEvent's JSON through ExtCLUtils.addObjectToJson,
 * transferType first.
 */
public class PlayerAccessGuestTransferError extends DiscreteEvent {
    /**
     * The same TransferType type that PlayerAccessGuestTransfer and PlayerAccessGuestTransferEnd
     * hold, written under the same key.
     */
    private TransferType transferType;
    private Object version;
    private Object duration;
    private Object chapterId;
    /**
     * errorType and errorDetails are separate, and no check relates them; either may be null on
     * its own.
     */
    private ErrorType errorType;
    /**
     * Object, so no format is enforced on the action id.
     */
    private Object actionId;
    private ErrorDetails errorDetails;
    private Object gamePlaySessionId;
    private GameSdkType gameSdkType;
    private Long baseEventSequenceId;

    /**
     * Parameter order matches PlayerAccessCheckError's, with transferType added at the front and
     * actionId in place of sessionId.
     */
    public PlayerAccessGuestTransferError(TransferType transferType, Object version, Object duration, Object chapterId, ErrorType errorType, Object actionId, ErrorDetails errorDetails, Object gamePlaySessionId, GameSdkType gameSdkType, Long baseEventSequenceId) {
        addContextType("game.mobile.PlayerAccessGuestTransferError");
        this.transferType = transferType;
        this.version = version;
        this.duration = duration;
        this.chapterId = chapterId;
        this.errorType = errorType;
        this.actionId = actionId;
        this.errorDetails = errorDetails;
        this.gamePlaySessionId = gamePlaySessionId;
        this.gameSdkType = gameSdkType;
        this.baseEventSequenceId = baseEventSequenceId;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        // Builds on the parent's JSON; a JSONException from it or from any key addition
        // propagates, and nothing is returned.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "transferType", transferType);
        ExtCLUtils.addObjectToJson(json, "version", version);
        ExtCLUtils.addObjectToJson(json, "duration", duration);
        ExtCLUtils.addObjectToJson(json, "chapterId", chapterId);
        ExtCLUtils.addObjectToJson(json, "errorType", errorType);
        ExtCLUtils.addObjectToJson(json, "actionId", actionId);
        ExtCLUtils.addObjectToJson(json, "errorDetails", errorDetails);
        ExtCLUtils.addObjectToJson(json, "gamePlaySessionId", gamePlaySessionId);
        ExtCLUtils.addObjectToJson(json, "gameSdkType", gameSdkType);
        ExtCLUtils.addObjectToJson(json, "baseEventSequenceId", baseEventSequenceId);
        return json;
    }
}
