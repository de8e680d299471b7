/*
 * Client-logging base of a game.mobile API-start event: keeps the chapter and movie ids, the SDK type
 * and the base sequence id its subclasses give, and writes them, under these names, into its JSON
 * (a null value is left out). ShowShareModalStart extends it.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.GameSdkType;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ApiStartMobile extends DiscreteEvent {
    private String chapterId;
    private String movieId;
    private GameSdkType gameSdkType;
    private Long baseEventSequenceId;

    protected ApiStartMobile(String chapterId, String movieId, GameSdkType gameSdkType, Long baseEventSequenceId) {
        this.chapterId = chapterId;
        this.movieId = movieId;
        this.gameSdkType = gameSdkType;
        this.baseEventSequenceId = baseEventSequenceId;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addStringToJson(json, "chapterId", chapterId);
        ExtCLUtils.addStringToJson(json, "movieId", movieId);
        ExtCLUtils.addObjectToJson(json, "gameSdkType", gameSdkType);
        ExtCLUtils.addObjectToJson(json, "baseEventSequenceId", baseEventSequenceId);
        return json;
    }
}
