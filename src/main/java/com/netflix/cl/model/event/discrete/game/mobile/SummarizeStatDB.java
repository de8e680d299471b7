/*
 * Reports a snapshot of the local stat database as a discrete event. It can also be tagged with a
 * game play session, SDK type and base event sequence id. Both constructors set the same context
 * type, and toJSONObject adds the record array and the three tags to the base class JSON.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import androidx.annotation.NonNull;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.GameSdkType;
import com.netflix.cl.model.game.mobile.StatDbRecord;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A summary of the entries in the local stat database.
 */
public class SummarizeStatDB extends DiscreteEvent{

    private StatDbRecord[] localDbState;
    private Object gamePlaySessionId;
    private GameSdkType gameSdkType;
    private Long baseEventSequenceId;

    public SummarizeStatDB(@NonNull StatDbRecord[] localDbState) {
        this.addContextType("game.mobile.SummarizeStatDB");
        this.localDbState = localDbState;
    }

    public SummarizeStatDB(@NonNull StatDbRecord[] localDbState, Object gamePlaySessionId, GameSdkType gameSdkType, Long baseEventSequenceId) {
        this(localDbState);
        this.gamePlaySessionId = gamePlaySessionId;
        this.gameSdkType = gameSdkType;
        this.baseEventSequenceId = baseEventSequenceId;
    }

    @NonNull
    @Override
    public JSONObject toJSONObject() throws JSONException {
        final JSONObject data = super.toJSONObject();
        // The tag fields are passed to addObjectToJson as they are, even when the one-argument
        // constructor left them unset.
        ExtCLUtils.addObjectToJson(data, "localDbState", localDbState);
        ExtCLUtils.addObjectToJson(data, "gamePlaySessionId", gamePlaySessionId);
        ExtCLUtils.addObjectToJson(data, "gameSdkType", gameSdkType);
        ExtCLUtils.addObjectToJson(data, "baseEventSequenceId", baseEventSequenceId);
        return data;
    }
}
