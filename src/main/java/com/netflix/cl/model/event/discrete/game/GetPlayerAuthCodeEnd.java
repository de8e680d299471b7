/*
 * Client-logging event game.GetPlayerAuthCodeEnd: keeps the values its callers give and writes them, under these
 * names, into its JSON (a null value is left out).
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.GameSdkType;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ten values describing how an auth-code request ended; the class stores them as given and writes
 * them out without comparing one field against another.
 */
public class GetPlayerAuthCodeEnd extends DiscreteEvent {
    private Object chapterId;
    /**
     * isFailure and isSuccess are separate Object fields; nothing here checks that they agree, and
     * each is written under its own key.
     */
    private Object isFailure;
    private Object version;
    private Object isSuccess;
    /**
     * Typed Object here, unlike the ErrorDetails type that GetPlayerAuthCodeError uses for a field
     * of the same name, so any value is accepted.
     */
    private Object errorDetails;
    private Object duration;
    private Object requestId;
    private Object appId;
    private GameSdkType gameSdkType;
    private Long baseEventSequenceId;

    /**
     * Eight of the ten parameters are Object, so the compiler catches no ordering mistake among
     * them; check the argument order against this signature when calling.
     */
    public GetPlayerAuthCodeEnd(Object chapterId, Object isFailure, Object version, Object isSuccess, Object errorDetails, Object duration, Object requestId, Object appId, GameSdkType gameSdkType, Long baseEventSequenceId) {
        addContextType("game.GetPlayerAuthCodeEnd");
        this.chapterId = chapterId;
        this.isFailure = isFailure;
        this.version = version;
        this.isSuccess = isSuccess;
        this.errorDetails = errorDetails;
        this.duration = duration;
        // requestId and appId use the same field and key names as in GetPlayerAuthCode.
        this.requestId = requestId;
        this.appId = appId;
        this.gameSdkType = gameSdkType;
        this.baseEventSequenceId = baseEventSequenceId;
    }

    /**
     * Builds the base JSON, then adds all ten keys to it; an exception from any step leaves the
     * method without a result.
     */
    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "chapterId", chapterId);
        ExtCLUtils.addObjectToJson(json, "isFailure", isFailure);
        ExtCLUtils.addObjectToJson(json, "version", version);
        ExtCLUtils.addObjectToJson(json, "isSuccess", isSuccess);
        // Written under the same errorDetails key that GetPlayerAuthCodeError uses for its typed
        // value.
        ExtCLUtils.addObjectToJson(json, "errorDetails", errorDetails);
        ExtCLUtils.addObjectToJson(json, "duration", duration);
        ExtCLUtils.addObjectToJson(json, "requestId", requestId);
        ExtCLUtils.addObjectToJson(json, "appId", appId);
        ExtCLUtils.addObjectToJson(json, "gameSdkType", gameSdkType);
        ExtCLUtils.addObjectToJson(json, "baseEventSequenceId", baseEventSequenceId);
        return json;
    }
}
