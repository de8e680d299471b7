/*
 * Client-logging event game.SocialNotificationSelected: keeps the values its callers give and writes them, under these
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
 * Has the same view, handle and description fields as SocialNotificationPresented plus a command,
 * and no session or sequence id.
 */
public class SocialNotificationSelected extends DiscreteEvent {
    private CommandValue command;
    private AppView view;
    private Object handle;
    /**
     * handle and description are both Object and adjacent in the constructor, so swapping them
     * compiles.
     */
    private Object description;

    /**
     * The command comes first here, then the same view, handle and description order as
     * SocialNotificationPresented.
     */
    public SocialNotificationSelected(CommandValue command, AppView view, Object handle, Object description) {
        // Context type literal following the package path below event.discrete plus the class
        // name.
        addContextType("game.SocialNotificationSelected");
        this.command = command;
        this.view = view;
        this.handle = handle;
        this.description = description;
    }

    /**
     * Adds four keys to the base event's JSON; a JSONException from any step propagates.
     */
    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        // Written under the same command key that SocialActionSelected uses.
        ExtCLUtils.addObjectToJson(json, "command", command);
        ExtCLUtils.addObjectToJson(json, "view", view);
        ExtCLUtils.addObjectToJson(json, "handle", handle);
        ExtCLUtils.addObjectToJson(json, "description", description);
        return json;
    }
}
