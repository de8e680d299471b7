/*
 * Client-logging event game.mobile.AchievementEventEnd: keeps the values its callers give and writes them, under these
 * names, into its JSON (a null value is left out).
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.AchievementActionType;
import com.netflix.cl.model.game.GameSdkType;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance gets all its payload values in one constructor call, and toJSONObject reads the
 * stored fields every time it runs rather than caching a result.
 */
public class AchievementEventEnd extends DiscreteEvent {
    /**
     * Most payload fields are typed Object, so any value compiles here; the JSON form a given type
     * takes is decided by ExtCLUtils.addObjectToJson, not by this class.
     */
    private Object requestId;
    private Object duration;
    private AchievementActionType actionType;
    private Object status;
    private Object traceId;
    private Object displayedBasicNotification;
    private Object achievements;
    private Object achievementAction;
    private Object gamePlaySessionId;
    private GameSdkType gameSdkType;
    /**
     * A boxed Long rather than a long, so a caller can pass null for this id.
     */
    private Long baseEventSequenceId;

    /**
     * No argument is checked. Nine of the eleven parameters are Object, so swapping two of them,
     * such as requestId and traceId, still compiles and only shows up as values under the wrong
     * keys. References are kept as given, so a mutable object changed after construction is
     * written in its changed state.
     */
    public AchievementEventEnd(Object requestId, Object duration, AchievementActionType actionType, Object status, Object traceId, Object displayedBasicNotification, Object achievements, Object achievementAction, Object gamePlaySessionId, GameSdkType gameSdkType, Long baseEventSequenceId) {
        // The tag is a fixed literal, so renaming the class leaves this tag unchanged.
        addContextType("game.mobile.AchievementEventEnd");
        this.requestId = requestId;
        this.duration = duration;
        this.actionType = actionType;
        this.status = status;
        this.traceId = traceId;
        this.displayedBasicNotification = displayedBasicNotification;
        this.achievements = achievements;
        this.achievementAction = achievementAction;
        this.gamePlaySessionId = gamePlaySessionId;
        this.gameSdkType = gameSdkType;
        this.baseEventSequenceId = baseEventSequenceId;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        // Starts from the base class's object, so the result carries the inherited fields plus the
        // keys below; a JSONException from this or any later call propagates and no object is
        // returned.
        JSONObject json = super.toJSONObject();
        // The key strings, not the field names, set the names in the output, so renaming a field
        // is harmless but editing a literal changes the JSON.
        ExtCLUtils.addObjectToJson(json, "requestId", requestId);
        ExtCLUtils.addObjectToJson(json, "duration", duration);
        ExtCLUtils.addObjectToJson(json, "actionType", actionType);
        ExtCLUtils.addObjectToJson(json, "status", status);
        ExtCLUtils.addObjectToJson(json, "traceId", traceId);
        ExtCLUtils.addObjectToJson(json, "displayedBasicNotification", displayedBasicNotification);
        ExtCLUtils.addObjectToJson(json, "achievements", achievements);
        ExtCLUtils.addObjectToJson(json, "achievementAction", achievementAction);
        ExtCLUtils.addObjectToJson(json, "gamePlaySessionId", gamePlaySessionId);
        ExtCLUtils.addObjectToJson(json, "gameSdkType", gameSdkType);
        ExtCLUtils.addObjectToJson(json, "baseEventSequenceId", baseEventSequenceId);
        return json;
    }
}
