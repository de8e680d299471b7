/*
 * Client-logging event game.mobile.AchievementError: keeps the values its callers give and writes them, under these
 * names, into its JSON (a null value is left out).
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.ErrorType;
import com.netflix.cl.model.game.GameSdkType;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Thirteen values for a failed achievement action in the mobile sub-package; the largest field set
 * among these events, stored and written as given.
 */
public class AchievementError extends DiscreteEvent {
    private Object achievementAction;
    /**
     * version and gameVersions are separate Object fields, each written under its own key with no
     * check that they relate.
     */
    private Object version;
    private Object status;
    private Object gameVersions;
    private Object duration;
    /**
     * count is Object, so no numeric type or range is enforced here.
     */
    private Object count;
    private Object chapterId;
    /**
     * errorType and errorDetails have the same types as in GetPlayerAuthCodeError, so both events
     * write these keys from values of the same classes.
     */
    private ErrorType errorType;
    private Object traceId;
    private ErrorDetails errorDetails;
    private Object gamePlaySessionId;
    private GameSdkType gameSdkType;
    private Long baseEventSequenceId;

    /**
     * Nine of the thirteen parameters are Object (achievementAction, version, status,
     * gameVersions, duration, count, chapterId, traceId, gamePlaySessionId), so the compiler
     * catches almost no ordering mistake; check each argument against this signature.
     */
    public AchievementError(Object achievementAction, Object version, Object status, Object gameVersions, Object duration, Object count, Object chapterId, ErrorType errorType, Object traceId, ErrorDetails errorDetails, Object gamePlaySessionId, GameSdkType gameSdkType, Long baseEventSequenceId) {
        // The context type includes the mobile segment, matching this class's sub-package.
        addContextType("game.mobile.AchievementError");
        this.achievementAction = achievementAction;
        this.version = version;
        this.status = status;
        this.gameVersions = gameVersions;
        this.duration = duration;
        this.count = count;
        this.chapterId = chapterId;
        this.errorType = errorType;
        this.traceId = traceId;
        this.errorDetails = errorDetails;
        this.gamePlaySessionId = gamePlaySessionId;
        this.gameSdkType = gameSdkType;
        // Boxed Long, so null is legal.
        this.baseEventSequenceId = baseEventSequenceId;
    }

    /**
     * Builds the base event's JSON and adds thirteen keys to it; a JSONException from any step
     * propagates and no result is returned.
     */
    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "achievementAction", achievementAction);
        ExtCLUtils.addObjectToJson(json, "version", version);
        ExtCLUtils.addObjectToJson(json, "status", status);
        ExtCLUtils.addObjectToJson(json, "gameVersions", gameVersions);
        ExtCLUtils.addObjectToJson(json, "duration", duration);
        ExtCLUtils.addObjectToJson(json, "count", count);
        ExtCLUtils.addObjectToJson(json, "chapterId", chapterId);
        // Same errorType key as GetPlayerAuthCodeError.
        ExtCLUtils.addObjectToJson(json, "errorType", errorType);
        ExtCLUtils.addObjectToJson(json, "traceId", traceId);
        // Same errorDetails key as in the auth-code error event.
        ExtCLUtils.addObjectToJson(json, "errorDetails", errorDetails);
        ExtCLUtils.addObjectToJson(json, "gamePlaySessionId", gamePlaySessionId);
        ExtCLUtils.addObjectToJson(json, "gameSdkType", gameSdkType);
        ExtCLUtils.addObjectToJson(json, "baseEventSequenceId", baseEventSequenceId);
        return json;
    }
}
