/*
 * Client-logging event game.mobile.ShowParentalGateEnd: keeps the values its callers give and writes them, under these
 * names, into its JSON (a null value is left out).
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.GameSdkType;
import com.netflix.cl.model.game.mobile.ParentalGateLocation;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds twelve values fixed at construction. The same location type and gameId/traceId pair as the
 * gate-shown event appear here, alongside outcome and timing data.
 */
public class ShowParentalGateEnd extends DiscreteEvent {
    private ParentalGateLocation location;
    /**
     * result, isFailure and statusCode are separate Object fields. Nothing here derives one from
     * another, so a caller can pass result and isFailure values that contradict each other, and
     * both are kept.
     */
    private Object result;
    private Object chapterId;
    private Object isFailure;
    private Object version;
    private Object statusCode;
    /**
     * gameId sits between statusCode and statusName in the parameter list as well, so a positional
     * mix-up among these three Object arguments compiles without complaint.
     */
    private Object gameId;
    private Object statusName;
    private Object duration;
    private Object traceId;
    private GameSdkType gameSdkType;
    private Long baseEventSequenceId;

    /**
     * Twelve parameters, with location first and gameSdkType and baseEventSequenceId last, the
     * only typed slots among them.
     */
    public ShowParentalGateEnd(ParentalGateLocation location, Object result, Object chapterId, Object isFailure, Object version, Object statusCode, Object gameId, Object statusName, Object duration, Object traceId, GameSdkType gameSdkType, Long baseEventSequenceId) {
        // Runs before the assignments, while every field is still null.
        addContextType("game.mobile.ShowParentalGateEnd");
        this.location = location;
        this.result = result;
        this.chapterId = chapterId;
        this.isFailure = isFailure;
        this.version = version;
        this.statusCode = statusCode;
        this.gameId = gameId;
        this.statusName = statusName;
        this.duration = duration;
        this.traceId = traceId;
        this.gameSdkType = gameSdkType;
        this.baseEventSequenceId = baseEventSequenceId;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        // Parent keys first, then the twelve below. A JSONException anywhere propagates uncaught
        // and no object is returned.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "location", location);
        ExtCLUtils.addObjectToJson(json, "result", result);
        ExtCLUtils.addObjectToJson(json, "chapterId", chapterId);
        ExtCLUtils.addObjectToJson(json, "isFailure", isFailure);
        ExtCLUtils.addObjectToJson(json, "version", version);
        ExtCLUtils.addObjectToJson(json, "statusCode", statusCode);
        ExtCLUtils.addObjectToJson(json, "gameId", gameId);
        ExtCLUtils.addObjectToJson(json, "statusName", statusName);
        ExtCLUtils.addObjectToJson(json, "duration", duration);
        ExtCLUtils.addObjectToJson(json, "traceId", traceId);
        ExtCLUtils.addObjectToJson(json, "gameSdkType", gameSdkType);
        ExtCLUtils.addObjectToJson(json, "baseEventSequenceId", baseEventSequenceId);
        // Returns the parent's object after the twelve additions above.
        return json;
    }
}
