/*
 * Client-logging event game.SocialPlayerRowPresented: keeps the values its callers give and writes them, under these
 * names, into its JSON (a null value is left out).
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.GamePlayerList;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Like SocialPlayerCardPresented, but carries gamePlayerList and row instead of parentView.
 */
public class SocialPlayerRowPresented extends DiscreteEvent {
    private Object gamePlaySessionId;
    private GamePlayerList gamePlayerList;
    /**
     * row is Object, so any value, including a negative or non-numeric one, is stored without a
     * range check.
     */
    private Object row;
    private Object player;
    private AppView view;
    private Object chapterId;
    private Long baseEventSequenceId;

    /**
     * Seven parameters, four of them Object (gamePlaySessionId, row, player, chapterId); a
     * misordering among those compiles and writes values under the wrong keys.
     */
    public SocialPlayerRowPresented(Object gamePlaySessionId, GamePlayerList gamePlayerList, Object row, Object player, AppView view, Object chapterId, Long baseEventSequenceId) {
        // Context type literal, package path below event.discrete plus the class name.
        addContextType("game.SocialPlayerRowPresented");
        this.gamePlaySessionId = gamePlaySessionId;
        this.gamePlayerList = gamePlayerList;
        this.row = row;
        this.player = player;
        this.view = view;
        this.chapterId = chapterId;
        this.baseEventSequenceId = baseEventSequenceId;
    }

    /**
     * Builds on the base event's JSON and adds seven keys; a JSONException propagates to the
     * caller.
     */
    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "gamePlaySessionId", gamePlaySessionId);
        // gamePlayerList is passed through as its own type; its JSON form is decided by
        // addObjectToJson.
        ExtCLUtils.addObjectToJson(json, "gamePlayerList", gamePlayerList);
        ExtCLUtils.addObjectToJson(json, "row", row);
        ExtCLUtils.addObjectToJson(json, "player", player);
        ExtCLUtils.addObjectToJson(json, "view", view);
        ExtCLUtils.addObjectToJson(json, "chapterId", chapterId);
        ExtCLUtils.addObjectToJson(json, "baseEventSequenceId", baseEventSequenceId);
        return json;
    }
}
