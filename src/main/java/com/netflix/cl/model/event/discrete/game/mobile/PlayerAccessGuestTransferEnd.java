/*
 * Client-logging event game.mobile.PlayerAccessGuestTransferEnd: keeps the values its callers give and writes them, under these
 * names, into its JSON (a null value is left out).
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.GameSdkType;
import com.netflix.cl.model.game.mobile.TransferType;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds thirteen caller-supplied values as one discrete client-logging event. The constructor
 * registers a fixed context type and stores every argument. toJSONObject is the only reader of
 * these fields and adds each to the base event's JSON via ExtCLUtils.addObjectToJson under a
 * literal key.
 */
public class PlayerAccessGuestTransferEnd extends DiscreteEvent {
    /**
     * transferActionId and actionId are two distinct fields with distinct keys; nothing here links
     * or compares them.
     */
    private Object transferActionId;
    /**
     * Object, so the id's form is whatever the caller supplies.
     */
    private Object transferGuestProfileId;
    private TransferType transferType;
    private Object chapterId;
    /**
     * isFailure, statusCode and statusName are stored independently; no check ties the status
     * fields to the failure flag.
     */
    private Object isFailure;
    private Object version;
    private Object statusCode;
    private Object statusName;
    private Object duration;
    private Object actionId;
    private Object gamePlaySessionId;
    private GameSdkType gameSdkType;
    private Long baseEventSequenceId;

    /**
     * Thirteen positional parameters, eleven of type Object: the compiler cannot catch swapped
     * ids, so keep call sites in this order.
     */
    public PlayerAccessGuestTransferEnd(Object transferActionId, Object transferGuestProfileId, TransferType transferType, Object chapterId, Object isFailure, Object version, Object statusCode, Object statusName, Object duration, Object actionId, Object gamePlaySessionId, GameSdkType gameSdkType, Long baseEventSequenceId) {
        addContextType("game.mobile.PlayerAccessGuestTransferEnd");
        this.transferActionId = transferActionId;
        this.transferGuestProfileId = transferGuestProfileId;
        this.transferType = transferType;
        this.chapterId = chapterId;
        this.isFailure = isFailure;
        this.version = version;
        this.statusCode = statusCode;
        this.statusName = statusName;
        this.duration = duration;
        this.actionId = actionId;
        this.gamePlaySessionId = gamePlaySessionId;
        this.gameSdkType = gameSdkType;
        this.baseEventSequenceId = baseEventSequenceId;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        // The parent's JSON comes first and this class's thirteen keys follow on the same object;
        // a JSONException from any step ends serialization without a result.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "transferActionId", transferActionId);
        ExtCLUtils.addObjectToJson(json, "transferGuestProfileId", transferGuestProfileId);
        ExtCLUtils.addObjectToJson(json, "transferType", transferType);
        ExtCLUtils.addObjectToJson(json, "chapterId", chapterId);
        ExtCLUtils.addObjectToJson(json, "isFailure", isFailure);
        ExtCLUtils.addObjectToJson(json, "version", version);
        ExtCLUtils.addObjectToJson(json, "statusCode", statusCode);
        ExtCLUtils.addObjectToJson(json, "statusName", statusName);
        ExtCLUtils.addObjectToJson(json, "duration", duration);
        ExtCLUtils.addObjectToJson(json, "actionId", actionId);
        ExtCLUtils.addObjectToJson(json, "gamePlaySessionId", gamePlaySessionId);
        ExtCLUtils.addObjectToJson(json, "gameSdkType", gameSdkType);
        ExtCLUtils.addObjectToJson(json, "baseEventSequenceId", baseEventSequenceId);
        return json;
    }
}
