/*
 * Client-logging event game.mobile.AchievementShowNotification: keeps the values its callers give and writes them, under these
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
 * Like AchievementEventStart, it logs traceId, achievementIds, actionType and achievementAction,
 * and it adds notificationSource; its constructor takes actionType first, whereas in that class it
 * comes third.
 */
public class AchievementShowNotification extends DiscreteEvent {
    private AchievementActionType actionType;
    private Object traceId;
    private Object achievementIds;
    private Object achievementAction;
    /**
     * Typed Object like most fields here, so any value compiles, and its JSON form is left to
     * ExtCLUtils.addObjectToJson.
     */
    private Object notificationSource;
    private Object gamePlaySessionId;
    private GameSdkType gameSdkType;
    /**
     * Boxed, so it may be null.
     */
    private Long baseEventSequenceId;

    /**
     * Stores each argument as given without checks; five Object parameters sit side by side, so
     * getting their order right is up to the caller.
     */
    public AchievementShowNotification(AchievementActionType actionType, Object traceId, Object achievementIds, Object achievementAction, Object notificationSource, Object gamePlaySessionId, GameSdkType gameSdkType, Long baseEventSequenceId) {
        // A fixed tag literal, independent of the class name.
        addContextType("game.mobile.AchievementShowNotification");
        this.actionType = actionType;
        this.traceId = traceId;
        this.achievementIds = achievementIds;
        this.achievementAction = achievementAction;
        this.notificationSource = notificationSource;
        this.gamePlaySessionId = gamePlaySessionId;
        this.gameSdkType = gameSdkType;
        this.baseEventSequenceId = baseEventSequenceId;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        // Builds on the base object; the keys below are written in the same order as the
        // constructor parameters.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "actionType", actionType);
        ExtCLUtils.addObjectToJson(json, "traceId", traceId);
        ExtCLUtils.addObjectToJson(json, "achievementIds", achievementIds);
        ExtCLUtils.addObjectToJson(json, "achievementAction", achievementAction);
        ExtCLUtils.addObjectToJson(json, "notificationSource", notificationSource);
        ExtCLUtils.addObjectToJson(json, "gamePlaySessionId", gamePlaySessionId);
        ExtCLUtils.addObjectToJson(json, "gameSdkType", gameSdkType);
        ExtCLUtils.addObjectToJson(json, "baseEventSequenceId", baseEventSequenceId);
        return json;
    }
}
