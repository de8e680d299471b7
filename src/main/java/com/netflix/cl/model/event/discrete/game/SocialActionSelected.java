/*
 * Client-logging event game.SocialActionSelected: keeps the values its callers give and writes them, under these
 * names, into its JSON (a null value is left out).
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.CommandValue;
import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Unlike the gameplay and leaderboard events, there is no gameSdkType field; this event carries a
 * view, a parentView and a command instead.
 */
public class SocialActionSelected extends DiscreteEvent {
    private Object gamePlaySessionId;
    private Object player;
    /**
     * view and parentView are both AppView, so the type system does not stop them being swapped.
     */
    private AppView view;
    private AppView parentView;
    private CommandValue command;
    private Long baseEventSequenceId;

    /**
     * gamePlaySessionId and player are both Object, and view and parentView share a type, so
     * several misorderings of this signature compile.
     */
    public SocialActionSelected(Object gamePlaySessionId, Object player, AppView view, AppView parentView, CommandValue command, Long baseEventSequenceId) {
        // Context type literal following the package path below event.discrete plus the class
        // name.
        addContextType("game.SocialActionSelected");
        this.gamePlaySessionId = gamePlaySessionId;
        this.player = player;
        this.view = view;
        this.parentView = parentView;
        this.command = command;
        // Long, so null is accepted.
        this.baseEventSequenceId = baseEventSequenceId;
    }

    /**
     * Adds six keys to the base event's JSON and returns it; exceptions propagate.
     */
    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "gamePlaySessionId", gamePlaySessionId);
        ExtCLUtils.addObjectToJson(json, "player", player);
        ExtCLUtils.addObjectToJson(json, "view", view);
        ExtCLUtils.addObjectToJson(json, "parentView", parentView);
        // command is a CommandValue; its JSON form is left to addObjectToJson.
        ExtCLUtils.addObjectToJson(json, "command", command);
        ExtCLUtils.addObjectToJson(json, "baseEventSequenceId", baseEventSequenceId);
        return json;
    }
}
