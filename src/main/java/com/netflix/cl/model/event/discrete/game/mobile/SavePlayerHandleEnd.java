/*
 * Client-logging event game.mobile.SavePlayerHandleEnd: keeps the values its callers give and writes them, under these
 * names, into its JSON (a null value is left out).
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.GameSdkType;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * No member here offers a setter, so the values passed to the constructor are the only ones this
 * event can report.
 */
public class SavePlayerHandleEnd extends DiscreteEvent {
    private Object handle;
    /**
     * The constructor stores the caller's reference and copies nothing. If this is a collection
     * the caller keeps changing, a later toJSONObject call writes its contents as they are at that
     * moment, not as they were at construction.
     */
    private Object servedHandles;
    private Object chapterId;
    private Object isFailure;
    private Object version;
    /**
     * statusCode and statusName are two independent keys. Nothing here ties one to the other or
     * checks that they agree, so a code of 0 paired with any name is accepted.
     */
    private Object statusCode;
    private Object statusName;
    private Object duration;
    private Object requestId;
    private Object gamePlaySessionId;
    private GameSdkType gameSdkType;
    private Long baseEventSequenceId;

    /**
     * Twelve parameters, in the same order as the fields. Many neighbours are all Object, so
     * swapping, say, duration and requestId still compiles and only shows up as values under the
     * wrong keys.
     */
    public SavePlayerHandleEnd(Object handle, Object servedHandles, Object chapterId, Object isFailure, Object version, Object statusCode, Object statusName, Object duration, Object requestId, Object gamePlaySessionId, GameSdkType gameSdkType, Long baseEventSequenceId) {
        addContextType("game.mobile.SavePlayerHandleEnd");
        this.handle = handle;
        this.servedHandles = servedHandles;
        this.chapterId = chapterId;
        this.isFailure = isFailure;
        this.version = version;
        this.statusCode = statusCode;
        this.statusName = statusName;
        this.duration = duration;
        this.requestId = requestId;
        this.gamePlaySessionId = gamePlaySessionId;
        this.gameSdkType = gameSdkType;
        this.baseEventSequenceId = baseEventSequenceId;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        // Starts from the parent's object and extends it. Any JSONException from the parent or
        // from one of the twelve additions below propagates uncaught.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "handle", handle);
        ExtCLUtils.addObjectToJson(json, "servedHandles", servedHandles);
        ExtCLUtils.addObjectToJson(json, "chapterId", chapterId);
        ExtCLUtils.addObjectToJson(json, "isFailure", isFailure);
        ExtCLUtils.addObjectToJson(json, "version", version);
        ExtCLUtils.addObjectToJson(json, "statusCode", statusCode);
        ExtCLUtils.addObjectToJson(json, "statusName", statusName);
        ExtCLUtils.addObjectToJson(json, "duration", duration);
        ExtCLUtils.addObjectToJson(json, "requestId", requestId);
        ExtCLUtils.addObjectToJson(json, "gamePlaySessionId", gamePlaySessionId);
        ExtCLUtils.addObjectToJson(json, "gameSdkType", gameSdkType);
        ExtCLUtils.addObjectToJson(json, "baseEventSequenceId", baseEventSequenceId);
        // Returns the same object the parent produced, now also carrying this event's keys.
        return json;
    }
}
