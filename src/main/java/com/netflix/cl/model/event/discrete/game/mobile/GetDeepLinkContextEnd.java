/*
 * Client-logging event game.mobile.GetDeepLinkContextEnd: keeps the values its callers give and writes them, under these
 * names, into its JSON (a null value is left out).
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.GameSdkType;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds twelve caller-supplied values as one discrete client-logging event: ten typed Object, plus
 * a GameSdkType and a boxed Long. The constructor registers the context type and keeps every
 * argument. toJSONObject is the only reader of those fields and writes each into the base event's
 * JSON through ExtCLUtils.addObjectToJson.
 */
public class GetDeepLinkContextEnd extends DiscreteEvent {
    /**
     * contextData is an Object, so whatever structure the caller passes goes unchanged to
     * addObjectToJson; how it is rendered is up to that helper.
     */
    private Object contextData;
    private Object senderGuid;
    private Object deepLink;
    private Object chapterId;
    private Object version;
    private Object status;
    private Object dataSource;
    private Object errorMessage;
    private Object duration;
    private Object gamePlaySessionId;
    private GameSdkType gameSdkType;
    private Long baseEventSequenceId;

    /**
     * Parameter order matches field order. With twelve positional parameters, ten of them Object,
     * swapped arguments compile silently, so callers must follow this order.
     */
    public GetDeepLinkContextEnd(Object contextData, Object senderGuid, Object deepLink, Object chapterId, Object version, Object status, Object dataSource, Object errorMessage, Object duration, Object gamePlaySessionId, GameSdkType gameSdkType, Long baseEventSequenceId) {
        addContextType("game.mobile.GetDeepLinkContextEnd");
        this.contextData = contextData;
        this.senderGuid = senderGuid;
        this.deepLink = deepLink;
        this.chapterId = chapterId;
        this.version = version;
        this.status = status;
        this.dataSource = dataSource;
        this.errorMessage = errorMessage;
        this.duration = duration;
        this.gamePlaySessionId = gamePlaySessionId;
        this.gameSdkType = gameSdkType;
        this.baseEventSequenceId = baseEventSequenceId;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        // Each call below adds one key to the same JSONObject the parent returned; a JSONException
        // from any step propagates to the caller.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "contextData", contextData);
        ExtCLUtils.addObjectToJson(json, "senderGuid", senderGuid);
        ExtCLUtils.addObjectToJson(json, "deepLink", deepLink);
        ExtCLUtils.addObjectToJson(json, "chapterId", chapterId);
        ExtCLUtils.addObjectToJson(json, "version", version);
        ExtCLUtils.addObjectToJson(json, "status", status);
        ExtCLUtils.addObjectToJson(json, "dataSource", dataSource);
        ExtCLUtils.addObjectToJson(json, "errorMessage", errorMessage);
        ExtCLUtils.addObjectToJson(json, "duration", duration);
        ExtCLUtils.addObjectToJson(json, "gamePlaySessionId", gamePlaySessionId);
        ExtCLUtils.addObjectToJson(json, "gameSdkType", gameSdkType);
        ExtCLUtils.addObjectToJson(json, "baseEventSequenceId", baseEventSequenceId);
        return json;
    }
}
