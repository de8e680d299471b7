/*
 * Client-logging event game.mobile.ShowParentalGate: keeps the values its callers give and writes them, under these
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
 * Unlike most events in this package, this one records gameId and traceId instead of a
 * gamePlaySessionId.
 */
public class ShowParentalGate extends DiscreteEvent {
    /**
     * A ParentalGateLocation model value; the compiler rejects anything else, though null still
     * passes.
     */
    private ParentalGateLocation location;
    private Object gameId;
    /**
     * Typed Object, so any identifier form is kept unchanged by reference.
     */
    private Object traceId;
    private GameSdkType gameSdkType;
    private Long baseEventSequenceId;

    /**
     * Five parameters; location is the only one of its type, so the compiler catches it if
     * misplaced. The two Object parameters gameId and traceId can be swapped without any error.
     */
    public ShowParentalGate(ParentalGateLocation location, Object gameId, Object traceId, GameSdkType gameSdkType, Long baseEventSequenceId) {
        addContextType("game.mobile.ShowParentalGate");
        this.location = location;
        this.gameId = gameId;
        this.traceId = traceId;
        this.gameSdkType = gameSdkType;
        this.baseEventSequenceId = baseEventSequenceId;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        // The parent's keys come first, then these five.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "location", location);
        ExtCLUtils.addObjectToJson(json, "gameId", gameId);
        ExtCLUtils.addObjectToJson(json, "traceId", traceId);
        ExtCLUtils.addObjectToJson(json, "gameSdkType", gameSdkType);
        ExtCLUtils.addObjectToJson(json, "baseEventSequenceId", baseEventSequenceId);
        return json;
    }
}
