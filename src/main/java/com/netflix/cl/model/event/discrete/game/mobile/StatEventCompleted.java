/*
 * Client-logging event game.mobile.StatEventCompleted: keeps the values its callers give and writes them, under these
 * names, into its JSON (a null value is left out).
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.GameSdkType;
import com.netflix.cl.model.game.StatItem;
import com.netflix.cl.model.game.StatsService;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Completion counterpart of the stat-started event: it repeats statItem, statsService and
 * requestId, so a caller can pair the two events by matching requestId, and adds outcome and
 * timing fields.
 */
public class StatEventCompleted extends DiscreteEvent {
    /**
     * statItem and statsService are typed model values; both may be null.
     */
    private StatItem statItem;
    private StatsService statsService;
    private Object requestId;
    private Object chapterId;
    private Object duration;
    /**
     * result and resultName are independent Object fields, so nothing checks that a result of 0
     * matches any particular name.
     */
    private Object result;
    private Object recordId;
    private Object resultName;
    /**
     * Unlike the error events, which type this as ErrorDetails, here it is plain Object, so any
     * value, including a String message, is accepted.
     */
    private Object errorDetails;
    private Object gamePlaySessionId;
    private GameSdkType gameSdkType;
    private Long baseEventSequenceId;

    /**
     * Twelve parameters. Only the first two and the last two are typed; the eight Object ones
     * between them depend on position alone.
     */
    public StatEventCompleted(StatItem statItem, StatsService statsService, Object requestId, Object chapterId, Object duration, Object result, Object recordId, Object resultName, Object errorDetails, Object gamePlaySessionId, GameSdkType gameSdkType, Long baseEventSequenceId) {
        // Runs while all fields are still null.
        addContextType("game.mobile.StatEventCompleted");
        this.statItem = statItem;
        this.statsService = statsService;
        this.requestId = requestId;
        this.chapterId = chapterId;
        this.duration = duration;
        this.result = result;
        this.recordId = recordId;
        this.resultName = resultName;
        this.errorDetails = errorDetails;
        this.gamePlaySessionId = gamePlaySessionId;
        this.gameSdkType = gameSdkType;
        this.baseEventSequenceId = baseEventSequenceId;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        // The parent's object is extended with twelve keys. A failure on any of them propagates
        // uncaught.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "statItem", statItem);
        ExtCLUtils.addObjectToJson(json, "statsService", statsService);
        ExtCLUtils.addObjectToJson(json, "requestId", requestId);
        ExtCLUtils.addObjectToJson(json, "chapterId", chapterId);
        ExtCLUtils.addObjectToJson(json, "duration", duration);
        ExtCLUtils.addObjectToJson(json, "result", result);
        ExtCLUtils.addObjectToJson(json, "recordId", recordId);
        ExtCLUtils.addObjectToJson(json, "resultName", resultName);
        ExtCLUtils.addObjectToJson(json, "errorDetails", errorDetails);
        ExtCLUtils.addObjectToJson(json, "gamePlaySessionId", gamePlaySessionId);
        ExtCLUtils.addObjectToJson(json, "gameSdkType", gameSdkType);
        ExtCLUtils.addObjectToJson(json, "baseEventSequenceId", baseEventSequenceId);
        // Returns the parent's object, now carrying this event's keys.
        return json;
    }
}
