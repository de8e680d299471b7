/*
 * Client-logging event game.mobile.AchievementEventStart: keeps the values its callers give and writes them, under these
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
 * Shares the traceId, actionType, achievementAction, gamePlaySessionId, gameSdkType and
 * baseEventSequenceId keys with AchievementEventEnd, but carries achievementIds where the end
 * event carries achievements, and has no requestId, duration or status.
 */
public class AchievementEventStart extends DiscreteEvent {
    private Object traceId;
    private Object achievementIds;
    private AchievementActionType actionType;
    private Object achievementAction;
    private Object gamePlaySessionId;
    private GameSdkType gameSdkType;
    /**
     * Boxed, so null is a valid argument.
     */
    private Long baseEventSequenceId;

    /**
     * Arguments are stored without checks; traceId, achievementIds, achievementAction and
     * gamePlaySessionId are all Object, so the compiler does not check their order.
     */
    public AchievementEventStart(Object traceId, Object achievementIds, AchievementActionType actionType, Object achievementAction, Object gamePlaySessionId, GameSdkType gameSdkType, Long baseEventSequenceId) {
        // A fixed literal tag, independent of the class name.
        addContextType("game.mobile.AchievementEventStart");
        this.traceId = traceId;
        this.achievementIds = achievementIds;
        this.actionType = actionType;
        this.achievementAction = achievementAction;
        this.gamePlaySessionId = gamePlaySessionId;
        this.gameSdkType = gameSdkType;
        this.baseEventSequenceId = baseEventSequenceId;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        // The inherited fields come from the base object; each line below adds one key to that
        // same object, which is what is returned.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "traceId", traceId);
        ExtCLUtils.addObjectToJson(json, "achievementIds", achievementIds);
        ExtCLUtils.addObjectToJson(json, "actionType", actionType);
        ExtCLUtils.addObjectToJson(json, "achievementAction", achievementAction);
        ExtCLUtils.addObjectToJson(json, "gamePlaySessionId", gamePlaySessionId);
        ExtCLUtils.addObjectToJson(json, "gameSdkType", gameSdkType);
        ExtCLUtils.addObjectToJson(json, "baseEventSequenceId", baseEventSequenceId);
        return json;
    }
}
