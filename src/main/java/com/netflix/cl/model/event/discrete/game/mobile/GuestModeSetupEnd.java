/*
 * Client-logging event game.mobile.GuestModeSetupEnd: keeps the values its callers give and writes them, under these
 * names, into its JSON (a null value is left out).
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.GameSdkType;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds thirteen caller-supplied values as one discrete client-logging event: eleven typed Object,
 * plus a GameSdkType and a boxed Long. The constructor registers a fixed context type and stores
 * all of them. toJSONObject copies each into the JSON built by DiscreteEvent, using keys spelled
 * exactly like the fields.
 */
public class GuestModeSetupEnd extends DiscreteEvent {
    /**
     * The three flags and isFailure are plain Object, so nothing here forces Boolean values or
     * ties them to one another; any combination is stored and serialized as given.
     */
    private Object transferSucceeded;
    private Object signupSucceeded;
    private Object replacedLegacyGuest;
    private Object chapterId;
    private Object isFailure;
    private Object version;
    /**
     * statusCode and statusName are kept as two independent values; nothing derives one from the
     * other.
     */
    private Object statusCode;
    private Object statusName;
    private Object duration;
    private Object actionId;
    private Object gamePlaySessionId;
    private GameSdkType gameSdkType;
    private Long baseEventSequenceId;

    /**
     * Thirteen positional parameters, eleven of type Object, so a swapped pair still compiles; the
     * assignment order below mirrors the parameter list.
     */
    public GuestModeSetupEnd(Object transferSucceeded, Object signupSucceeded, Object replacedLegacyGuest, Object chapterId, Object isFailure, Object version, Object statusCode, Object statusName, Object duration, Object actionId, Object gamePlaySessionId, GameSdkType gameSdkType, Long baseEventSequenceId) {
        addContextType("game.mobile.GuestModeSetupEnd");
        this.transferSucceeded = transferSucceeded;
        this.signupSucceeded = signupSucceeded;
        this.replacedLegacyGuest = replacedLegacyGuest;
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
        // The parent's JSON is the base. A failure in it or in any helper call throws
        // JSONException, and the partly filled object is discarded.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "transferSucceeded", transferSucceeded);
        ExtCLUtils.addObjectToJson(json, "signupSucceeded", signupSucceeded);
        ExtCLUtils.addObjectToJson(json, "replacedLegacyGuest", replacedLegacyGuest);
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
