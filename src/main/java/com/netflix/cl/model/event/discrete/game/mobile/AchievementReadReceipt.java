/*
 * Client-logging event game.mobile.AchievementReadReceipt: keeps the values its callers give and writes them, under these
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
 * Carries requestIds, a plural key, where AchievementEventEnd has requestId, and adds gameVersion;
 * the rest of its keys also appear in that class.
 */
public class AchievementReadReceipt extends DiscreteEvent {
    private Object gameVersion;
    /**
     * duration and status are Object, so no unit or format is enforced here.
     */
    private Object duration;
    private AchievementActionType actionType;
    private Object status;
    private Object traceId;
    private Object requestIds;
    private Object achievementAction;
    private Object gamePlaySessionId;
    private GameSdkType gameSdkType;
    private Long baseEventSequenceId;

    /**
     * Seven of the ten parameters are Object, so the compiler cannot catch two of them swapped,
     * such as duration and status; their values would simply appear under each other's keys. No
     * argument is checked.
     */
    public AchievementReadReceipt(Object gameVersion, Object duration, AchievementActionType actionType, Object status, Object traceId, Object requestIds, Object achievementAction, Object gamePlaySessionId, GameSdkType gameSdkType, Long baseEventSequenceId) {
        // A fixed literal tag, independent of the class name.
        addContextType("game.mobile.AchievementReadReceipt");
        this.gameVersion = gameVersion;
        this.duration = duration;
        this.actionType = actionType;
        this.status = status;
        this.traceId = traceId;
        this.requestIds = requestIds;
        this.achievementAction = achievementAction;
        this.gamePlaySessionId = gamePlaySessionId;
        this.gameSdkType = gameSdkType;
        this.baseEventSequenceId = baseEventSequenceId;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        // Base fields come first, then one key per field below; a JSONException from any step
        // propagates and no object is returned.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "gameVersion", gameVersion);
        ExtCLUtils.addObjectToJson(json, "duration", duration);
        ExtCLUtils.addObjectToJson(json, "actionType", actionType);
        ExtCLUtils.addObjectToJson(json, "status", status);
        ExtCLUtils.addObjectToJson(json, "traceId", traceId);
        // Written under requestIds, not requestId, so code that reads AchievementEventEnd output
        // needs the other key here.
        ExtCLUtils.addObjectToJson(json, "requestIds", requestIds);
        ExtCLUtils.addObjectToJson(json, "achievementAction", achievementAction);
        ExtCLUtils.addObjectToJson(json, "gamePlaySessionId", gamePlaySessionId);
        ExtCLUtils.addObjectToJson(json, "gameSdkType", gameSdkType);
        ExtCLUtils.addObjectToJson(json, "baseEventSequenceId", baseEventSequenceId);
        return json;
    }
}
