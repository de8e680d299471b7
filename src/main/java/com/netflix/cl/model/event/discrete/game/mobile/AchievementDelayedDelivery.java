/*
 * Client-logging event game.mobile.AchievementDelayedDelivery: keeps the values its callers give and writes them, under these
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
 * Ten values for an achievement action whose delivery was delayed; it lives in the mobile
 * sub-package, and its context type carries that segment.
 */
public class AchievementDelayedDelivery extends DiscreteEvent {
    private Object traceId;
    private Object duration;
    /**
     * actionType is an AchievementActionType while achievementAction is an untyped Object; both
     * are kept and written under separate keys, and nothing here checks that they agree.
     */
    private AchievementActionType actionType;
    private Object gameVersion;
    private Object chapterId;
    /**
     * Any object is accepted for achievementIds; no shape or element type is enforced here.
     */
    private Object achievementIds;
    private Object achievementAction;
    private Object gamePlaySessionId;
    private GameSdkType gameSdkType;
    private Long baseEventSequenceId;

    /**
     * Seven of the ten parameters are Object (traceId, duration, gameVersion, chapterId,
     * achievementIds, achievementAction, gamePlaySessionId), so most argument swaps compile and
     * misplace keys.
     */
    public AchievementDelayedDelivery(Object traceId, Object duration, AchievementActionType actionType, Object gameVersion, Object chapterId, Object achievementIds, Object achievementAction, Object gamePlaySessionId, GameSdkType gameSdkType, Long baseEventSequenceId) {
        // The literal includes the mobile segment, matching the sub-package path below
        // event.discrete.
        addContextType("game.mobile.AchievementDelayedDelivery");
        this.traceId = traceId;
        this.duration = duration;
        this.actionType = actionType;
        this.gameVersion = gameVersion;
        this.chapterId = chapterId;
        this.achievementIds = achievementIds;
        this.achievementAction = achievementAction;
        this.gamePlaySessionId = gamePlaySessionId;
        this.gameSdkType = gameSdkType;
        // Long, so null is accepted.
        this.baseEventSequenceId = baseEventSequenceId;
    }

    /**
     * Any JSONException from the base object or from adding a value propagates to the caller.
     */
    @Override
    public JSONObject toJSONObject() throws JSONException {
        // Starts from the base event's JSON and adds all ten keys to that same object.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "traceId", traceId);
        ExtCLUtils.addObjectToJson(json, "duration", duration);
        // actionType is passed through as its own type; its JSON form is decided by
        // addObjectToJson.
        ExtCLUtils.addObjectToJson(json, "actionType", actionType);
        ExtCLUtils.addObjectToJson(json, "gameVersion", gameVersion);
        ExtCLUtils.addObjectToJson(json, "chapterId", chapterId);
        ExtCLUtils.addObjectToJson(json, "achievementIds", achievementIds);
        ExtCLUtils.addObjectToJson(json, "achievementAction", achievementAction);
        ExtCLUtils.addObjectToJson(json, "gamePlaySessionId", gamePlaySessionId);
        ExtCLUtils.addObjectToJson(json, "gameSdkType", gameSdkType);
        ExtCLUtils.addObjectToJson(json, "baseEventSequenceId", baseEventSequenceId);
        return json;
    }
}
