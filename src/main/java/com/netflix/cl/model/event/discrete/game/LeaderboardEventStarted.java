/*
 * Client-logging event game.LeaderboardEventStarted: keeps the values its callers give and writes them, under these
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
 * Six values for the start of a leaderboard request; every field here also exists under the same
 * name in LeaderboardEventCompleted.
 */
public class LeaderboardEventStarted extends DiscreteEvent {
    private Object leaderboardName;
    private Object traceId;
    /**
     * The only typed field apart from gameSdkType and baseEventSequenceId; leaderboardName,
     * traceId and gamePlaySessionId accept any Object.
     */
    private LeaderboardService leaderboardService;
    private Object gamePlaySessionId;
    private GameSdkType gameSdkType;
    private Long baseEventSequenceId;

    /**
     * leaderboardName comes first here but fifth in LeaderboardEventCompleted; the three Object
     * parameters can be swapped without a compile error.
     */
    public LeaderboardEventStarted(Object leaderboardName, Object traceId, LeaderboardService leaderboardService, Object gamePlaySessionId, GameSdkType gameSdkType, Long baseEventSequenceId) {
        // Context type literal, package path below event.discrete plus the class name.
        addContextType("game.LeaderboardEventStarted");
        this.leaderboardName = leaderboardName;
        this.traceId = traceId;
        this.leaderboardService = leaderboardService;
        this.gamePlaySessionId = gamePlaySessionId;
        this.gameSdkType = gameSdkType;
        this.baseEventSequenceId = baseEventSequenceId;
    }

    /**
     * Adds the six keys to the base event's JSON and returns that one object; exceptions
     * propagate.
     */
    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "leaderboardName", leaderboardName);
        // Same key as in the completed event.
        ExtCLUtils.addObjectToJson(json, "traceId", traceId);
        ExtCLUtils.addObjectToJson(json, "leaderboardService", leaderboardService);
        ExtCLUtils.addObjectToJson(json, "gamePlaySessionId", gamePlaySessionId);
        ExtCLUtils.addObjectToJson(json, "gameSdkType", gameSdkType);
        ExtCLUtils.addObjectToJson(json, "baseEventSequenceId", baseEventSequenceId);
        return json;
    }
}
