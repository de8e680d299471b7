/*
 * Client-logging event RenderNavigationLevel: keeps the values its callers give and writes them, under these
 * names, into its JSON (a null value is left out).
 */
package com.netflix.cl.model.event.session.action;

import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Action session for showing a navigation level. Every field is Object, so no type is checked at
 * construction and values go to ExtCLUtils as given.
 */
public class RenderNavigationLevel extends Action {
    private Object view;
    private Object parentView;
    private Object command;
    private Object trackingInfo;
    private Object destination;
    /**
     * Despite the flag-like name, this field is an Object; a Boolean, a String or null all pass
     * through unchanged.
     */
    private Object isCached;
    private Object navigationLevelId;

    public RenderNavigationLevel(Object view, Object parentView, Object command, Object trackingInfo, Object destination, Object isCached, Object navigationLevelId) {
        // Runs after Session and Action add their context types, so this name is added last.
        addContextType("RenderNavigationLevel");
        this.view = view;
        this.parentView = parentView;
        this.command = command;
        this.trackingInfo = trackingInfo;
        this.destination = destination;
        this.isCached = isCached;
        this.navigationLevelId = navigationLevelId;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        // Builds on the parent's JSON and adds up to seven keys.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "view", view);
        ExtCLUtils.addObjectToJson(json, "parentView", parentView);
        ExtCLUtils.addObjectToJson(json, "command", command);
        ExtCLUtils.addObjectToJson(json, "trackingInfo", trackingInfo);
        ExtCLUtils.addObjectToJson(json, "destination", destination);
        ExtCLUtils.addObjectToJson(json, "isCached", isCached);
        ExtCLUtils.addObjectToJson(json, "navigationLevelId", navigationLevelId);
        return json;
    }
}
