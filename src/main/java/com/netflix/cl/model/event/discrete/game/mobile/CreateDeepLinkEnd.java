/*
 * Client-logging event game.mobile.CreateDeepLinkEnd: keeps the values its callers give and writes them, under these
 * names, into its JSON (a null value is left out).
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.GameSdkType;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One class holds deepLink, alternativeDeepLink, status and errorMessage together; no code here
 * checks that they agree, so a caller may set any mix of them.
 */
public class CreateDeepLinkEnd extends DiscreteEvent {
    private Object deepLink;
    private Object credentialGroup;
    private Object chapterId;
    private Object version;
    private Object status;
    /**
     * Also logged by CreateDeepLinkStart under the same key.
     */
    private Object alternativeDeepLink;
    private Object errorMessage;
    private Object duration;
    private Object gamePlaySessionId;
    private GameSdkType gameSdkType;
    /**
     * Boxed, so null is allowed.
     */
    private Long baseEventSequenceId;

    /**
     * Nine Object parameters come in a row before gameSdkType, so a swapped pair such as deepLink
     * and alternativeDeepLink compiles and is logged under the wrong keys. References are kept as
     * given.
     */
    public CreateDeepLinkEnd(Object deepLink, Object credentialGroup, Object chapterId, Object version, Object status, Object alternativeDeepLink, Object errorMessage, Object duration, Object gamePlaySessionId, GameSdkType gameSdkType, Long baseEventSequenceId) {
        // A fixed tag literal, unaffected by renaming the class.
        addContextType("game.mobile.CreateDeepLinkEnd");
        this.deepLink = deepLink;
        this.credentialGroup = credentialGroup;
        this.chapterId = chapterId;
        this.version = version;
        this.status = status;
        this.alternativeDeepLink = alternativeDeepLink;
        this.errorMessage = errorMessage;
        this.duration = duration;
        this.gamePlaySessionId = gamePlaySessionId;
        this.gameSdkType = gameSdkType;
        this.baseEventSequenceId = baseEventSequenceId;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        // Base fields come first, then one key per field; an exception from any step propagates
        // and no object is returned.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "deepLink", deepLink);
        ExtCLUtils.addObjectToJson(json, "credentialGroup", credentialGroup);
        ExtCLUtils.addObjectToJson(json, "chapterId", chapterId);
        ExtCLUtils.addObjectToJson(json, "version", version);
        ExtCLUtils.addObjectToJson(json, "status", status);
        ExtCLUtils.addObjectToJson(json, "alternativeDeepLink", alternativeDeepLink);
        ExtCLUtils.addObjectToJson(json, "errorMessage", errorMessage);
        ExtCLUtils.addObjectToJson(json, "duration", duration);
        ExtCLUtils.addObjectToJson(json, "gamePlaySessionId", gamePlaySessionId);
        ExtCLUtils.addObjectToJson(json, "gameSdkType", gameSdkType);
        ExtCLUtils.addObjectToJson(json, "baseEventSequenceId", baseEventSequenceId);
        return json;
    }
}
