/*
 * Client-logging event game.mobile.GetDeepLinkContextStart: keeps the values its callers give and writes them, under these
 * names, into its JSON (a null value is left out).
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.GameSdkType;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds six caller-supplied values as a discrete client-logging event. The constructor registers
 * its context type and stores them, and toJSONObject adds each to the parent's JSON under a
 * literal key.
 */
public class GetDeepLinkContextStart extends DiscreteEvent {
    /**
     * Object rather than Boolean, so the value's type is whatever the caller passes and is not
     * checked here.
     */
    private Object localContextPresent;
    private Object deepLink;
    private Object dataSource;
    private Object gamePlaySessionId;
    private GameSdkType gameSdkType;
    private Long baseEventSequenceId;

    /**
     * The context type is added before the fields are assigned; the arguments themselves are
     * neither validated nor copied.
     */
    public GetDeepLinkContextStart(Object localContextPresent, Object deepLink, Object dataSource, Object gamePlaySessionId, GameSdkType gameSdkType, Long baseEventSequenceId) {
        addContextType("game.mobile.GetDeepLinkContextStart");
        this.localContextPresent = localContextPresent;
        this.deepLink = deepLink;
        this.dataSource = dataSource;
        this.gamePlaySessionId = gamePlaySessionId;
        this.gameSdkType = gameSdkType;
        this.baseEventSequenceId = baseEventSequenceId;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        // Later calls extend this object rather than a new one, so the parent's entries are kept
        // alongside these six.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "localContextPresent", localContextPresent);
        ExtCLUtils.addObjectToJson(json, "deepLink", deepLink);
        ExtCLUtils.addObjectToJson(json, "dataSource", dataSource);
        ExtCLUtils.addObjectToJson(json, "gamePlaySessionId", gamePlaySessionId);
        ExtCLUtils.addObjectToJson(json, "gameSdkType", gameSdkType);
        ExtCLUtils.addObjectToJson(json, "baseEventSequenceId", baseEventSequenceId);
        return json;
    }
}
