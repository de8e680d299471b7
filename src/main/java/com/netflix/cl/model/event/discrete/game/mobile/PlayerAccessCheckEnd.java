/*
 * Client-logging event game.mobile.PlayerAccessCheckEnd: keeps the values its callers give and writes them, under these
 * names, into its JSON (a null value is left out).
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.GameSdkType;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds eleven caller-supplied values as one discrete client-logging event. The constructor
 * registers a fixed context type and stores the arguments unchanged. toJSONObject adds each to the
 * base event's JSON through ExtCLUtils.addObjectToJson, under literal keys that match the field
 * names.
 */
public class PlayerAccessCheckEnd extends DiscreteEvent {
    /**
     * accessOk, zeroRatingMessage and playgroundEnforced are typed Object, so only the caller
     * decides their types; this class neither converts nor checks them.
     */
    private Object accessOk;
    private Object zeroRatingMessage;
    private Object playgroundEnforced;
    private Object version;
    /**
     * errorCode and errorName are stored side by side with accessOk, and nothing here keeps them
     * consistent with it; any combination is accepted and written.
     */
    private Object errorCode;
    private Object errorName;
    private Object duration;
    private Object sessionId;
    private Object gamePlaySessionId;
    private GameSdkType gameSdkType;
    private Long baseEventSequenceId;

    /**
     * With eleven positional parameters, nine of them Object, argument order is the only guard
     * against mixing up values.
     */
    public PlayerAccessCheckEnd(Object accessOk, Object zeroRatingMessage, Object playgroundEnforced, Object version, Object errorCode, Object errorName, Object duration, Object sessionId, Object gamePlaySessionId, GameSdkType gameSdkType, Long baseEventSequenceId) {
        addContextType("game.mobile.PlayerAccessCheckEnd");
        this.accessOk = accessOk;
        this.zeroRatingMessage = zeroRatingMessage;
        this.playgroundEnforced = playgroundEnforced;
        this.version = version;
        this.errorCode = errorCode;
        this.errorName = errorName;
        this.duration = duration;
        this.sessionId = sessionId;
        this.gamePlaySessionId = gamePlaySessionId;
        this.gameSdkType = gameSdkType;
        this.baseEventSequenceId = baseEventSequenceId;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        // The parent's JSON comes first; this event's keys are added to that same object.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "accessOk", accessOk);
        ExtCLUtils.addObjectToJson(json, "zeroRatingMessage", zeroRatingMessage);
        ExtCLUtils.addObjectToJson(json, "playgroundEnforced", playgroundEnforced);
        ExtCLUtils.addObjectToJson(json, "version", version);
        ExtCLUtils.addObjectToJson(json, "errorCode", errorCode);
        ExtCLUtils.addObjectToJson(json, "errorName", errorName);
        ExtCLUtils.addObjectToJson(json, "duration", duration);
        ExtCLUtils.addObjectToJson(json, "sessionId", sessionId);
        ExtCLUtils.addObjectToJson(json, "gamePlaySessionId", gamePlaySessionId);
        ExtCLUtils.addObjectToJson(json, "gameSdkType", gameSdkType);
        ExtCLUtils.addObjectToJson(json, "baseEventSequenceId", baseEventSequenceId);
        return json;
    }
}
