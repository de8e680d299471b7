/*
 * Client-logging event game.mobile.StatEventStarted: keeps the values its callers give and writes them, under these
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
 * Start-of-operation event. It carries only the identifying values that the completed event
 * repeats, plus session, SDK-type and sequence values.
 */
public class StatEventStarted extends DiscreteEvent {
    /**
     * Typed model value; null is allowed.
     */
    private StatItem statItem;
    private StatsService statsService;
    /**
     * Kept as passed. Giving the completed event the same requestId object is what lets the two be
     * linked.
     */
    private Object requestId;
    private Object gamePlaySessionId;
    private GameSdkType gameSdkType;
    private Long baseEventSequenceId;

    /**
     * Six parameters in field order; statItem and statsService are typed, so swapping those two
     * fails to compile.
     */
    public StatEventStarted(StatItem statItem, StatsService statsService, Object requestId, Object gamePlaySessionId, GameSdkType gameSdkType, Long baseEventSequenceId) {
        // Registered before any field is set.
        addContextType("game.mobile.StatEventStarted");
        this.statItem = statItem;
        this.statsService = statsService;
        this.requestId = requestId;
        this.gamePlaySessionId = gamePlaySessionId;
        this.gameSdkType = gameSdkType;
        this.baseEventSequenceId = baseEventSequenceId;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        // Parent's keys first, then six more. Any JSONException propagates uncaught.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "statItem", statItem);
        ExtCLUtils.addObjectToJson(json, "statsService", statsService);
        ExtCLUtils.addObjectToJson(json, "requestId", requestId);
        ExtCLUtils.addObjectToJson(json, "gamePlaySessionId", gamePlaySessionId);
        ExtCLUtils.addObjectToJson(json, "gameSdkType", gameSdkType);
        ExtCLUtils.addObjectToJson(json, "baseEventSequenceId", baseEventSequenceId);
        return json;
    }
}
