/*
 * Client-logging event game.mobile.PlayerAccessGuestTransfer: keeps the values its callers give and writes them, under these
 * names, into its JSON (a null value is left out).
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.GameSdkType;
import com.netflix.cl.model.game.mobile.TransferType;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds a TransferType, an action id, a game-play session id, an SDK type and a sequence id as a
 * discrete client-logging event. toJSONObject serializes them onto the parent's JSON.
 */
public class PlayerAccessGuestTransfer extends DiscreteEvent {
    /**
     * The only field whose type comes from the game.mobile model package; null is still accepted.
     */
    private TransferType transferType;
    /**
     * actionId is kept as an Object, so the caller decides its format.
     */
    private Object actionId;
    private Object gamePlaySessionId;
    private GameSdkType gameSdkType;
    private Long baseEventSequenceId;

    /**
     * Registers the context type, then assigns the five arguments exactly as received.
     */
    public PlayerAccessGuestTransfer(TransferType transferType, Object actionId, Object gamePlaySessionId, GameSdkType gameSdkType, Long baseEventSequenceId) {
        addContextType("game.mobile.PlayerAccessGuestTransfer");
        this.transferType = transferType;
        this.actionId = actionId;
        this.gamePlaySessionId = gamePlaySessionId;
        this.gameSdkType = gameSdkType;
        this.baseEventSequenceId = baseEventSequenceId;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        // The parent's JSON is reused and extended, keeping its entries; failures surface as
        // JSONException.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "transferType", transferType);
        ExtCLUtils.addObjectToJson(json, "actionId", actionId);
        ExtCLUtils.addObjectToJson(json, "gamePlaySessionId", gamePlaySessionId);
        ExtCLUtils.addObjectToJson(json, "gameSdkType", gameSdkType);
        ExtCLUtils.addObjectToJson(json, "baseEventSequenceId", baseEventSequenceId);
        return json;
    }
}
