/*
 * Client-logging event game.webview.UnrecoverableError: keeps the values its callers give and writes them, under these
 * names, into its JSON (a null value is left out).
 */
package com.netflix.cl.model.event.discrete.game.webview;

import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.ErrorType;
import com.netflix.cl.model.game.GameSdkType;
import com.netflix.cl.model.game.webview.ErrorReason;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Discrete game web-view event for an error report that has the same twelve fields, constructor
 * order and JSON keys as ErrorOccurred. The only difference in the code is the context type string
 * set in the constructor. Callers choose between the two classes, so that choice is the only thing
 * that separates the logged events.
 */
public class UnrecoverableError extends DiscreteEvent {
    private Object chapterId;
    /**
     * ErrorReason is from game.webview and ErrorType from game; the two are set and serialized
     * separately, with no check that they agree.
     */
    private ErrorReason errorReason;
    private ErrorType errorType;
    private Object detail;
    private Object version;
    private ErrorDetails errorDetails;
    private Object webViewSessionId;
    private Object sdkVersion;
    private Object gamePlaySessionId;
    private GameSdkType gameSdkType;
    private Long baseEventSequenceId;
    private TrackingInfo trackingInfo;

    /**
     * Positional parameters, several of them adjacent Objects; swapping detail and version, or two
     * of the session ids, compiles and writes each value under the other key.
     */
    public UnrecoverableError(Object chapterId, ErrorReason errorReason, ErrorType errorType, Object detail, Object version, ErrorDetails errorDetails, Object webViewSessionId, Object sdkVersion, Object gamePlaySessionId, GameSdkType gameSdkType, Long baseEventSequenceId, TrackingInfo trackingInfo) {
        // The implicit DiscreteEvent constructor runs first, so this type is added after the
        // parent's.
        addContextType("game.webview.UnrecoverableError");
        this.chapterId = chapterId;
        this.errorReason = errorReason;
        this.errorType = errorType;
        this.detail = detail;
        this.version = version;
        this.errorDetails = errorDetails;
        this.webViewSessionId = webViewSessionId;
        this.sdkVersion = sdkVersion;
        this.gamePlaySessionId = gamePlaySessionId;
        this.gameSdkType = gameSdkType;
        this.baseEventSequenceId = baseEventSequenceId;
        this.trackingInfo = trackingInfo;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        // Starts from the parent's JSON and adds up to twelve keys; a null field contributes
        // nothing.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "chapterId", chapterId);
        ExtCLUtils.addObjectToJson(json, "errorReason", errorReason);
        ExtCLUtils.addObjectToJson(json, "errorType", errorType);
        ExtCLUtils.addObjectToJson(json, "detail", detail);
        ExtCLUtils.addObjectToJson(json, "version", version);
        ExtCLUtils.addObjectToJson(json, "errorDetails", errorDetails);
        ExtCLUtils.addObjectToJson(json, "webViewSessionId", webViewSessionId);
        ExtCLUtils.addObjectToJson(json, "sdkVersion", sdkVersion);
        ExtCLUtils.addObjectToJson(json, "gamePlaySessionId", gamePlaySessionId);
        ExtCLUtils.addObjectToJson(json, "gameSdkType", gameSdkType);
        ExtCLUtils.addObjectToJson(json, "baseEventSequenceId", baseEventSequenceId);
        ExtCLUtils.addObjectToJson(json, "trackingInfo", trackingInfo);
        return json;
    }
}
