/*
 * Client-logging event game.LeaderboardEventCompleted: keeps the values its callers give and writes them, under these
 * names, into its JSON (a null value is left out).
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.GameSdkType;
import com.netflix.cl.model.game.LeaderboardService;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Eight values for a completed leaderboard request; traceId, leaderboardService, leaderboardName
 * and gamePlaySessionId share field and key names with LeaderboardEventStarted.
 */
public class LeaderboardEventCompleted extends DiscreteEvent {
    /**
     * leaderboardRequestType and leaderboardCategory appear only in this completed record, not in
     * the started one.
     */
    private Object leaderboardRequestType;
    private Object leaderboardCategory;
    private LeaderboardService leaderboardService;
    private Object traceId;
    private Object leaderboardName;
    private Object gamePlaySessionId;
    private GameSdkType gameSdkType;
    private Long baseEventSequenceId;

    /**
     * The parameter order differs from LeaderboardEventStarted: request type and category come
     * first and name comes fifth, and with five Object parameters a misordered call compiles.
     */
    public LeaderboardEventCompleted(Object leaderboardRequestType, Object leaderboardCategory, LeaderboardService leaderboardService, Object traceId, Object leaderboardName, Object gamePlaySessionId, GameSdkType gameSdkType, Long baseEventSequenceId) {
        // Context type literal follows the package path below event.discrete plus the class name.
        addContextType("game.LeaderboardEventCompleted");
        this.leaderboardRequestType = leaderboardRequestType;
        this.leaderboardCategory = leaderboardCategory;
        this.leaderboardService = leaderboardService;
        this.traceId = traceId;
        this.leaderboardName = leaderboardName;
        this.gamePlaySessionId = gamePlaySessionId;
        this.gameSdkType = gameSdkType;
        // Long, so null may be passed.
        this.baseEventSequenceId = baseEventSequenceId;
    }

    /**
     * Any JSONException from the base object or from adding a value propagates out unchanged.
     */
    @Override
    public JSONObject toJSONObject() throws JSONException {
        // Begins with the base event's JSON and adds the eight keys below to it.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "leaderboardRequestType", leaderboardRequestType);
        ExtCLUtils.addObjectToJson(json, "leaderboardCategory", leaderboardCategory);
        ExtCLUtils.addObjectToJson(json, "leaderboardService", leaderboardService);
        // Uses the same traceId key as the started event.
        ExtCLUtils.addObjectToJson(json, "traceId", traceId);
        ExtCLUtils.addObjectToJson(json, "leaderboardName", leaderboardName);
        ExtCLUtils.addObjectToJson(json, "gamePlaySessionId", gamePlaySessionId);
        ExtCLUtils.addObjectToJson(json, "gameSdkType", gameSdkType);
        ExtCLUtils.addObjectToJson(json, "baseEventSequenceId", baseEventSequenceId);
        return json;
    }
}
