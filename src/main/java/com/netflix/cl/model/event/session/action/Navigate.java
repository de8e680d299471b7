/*
 * Client-logging event Navigate: keeps the values its callers give and writes them, under these
 * names, into its JSON (a null value is left out).
 */
package com.netflix.cl.model.event.session.action;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.CommandValue;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Action session for navigating from parentView to view by a command. It is the only class here
 * with getters, which return the stored references directly, so callers share the same objects the
 * JSON is built from.
 */
public class Navigate extends Action {
    private AppView view;
    private AppView parentView;
    private CommandValue command;
    private TrackingInfo trackingInfo;

    public Navigate(AppView view, AppView parentView, CommandValue command, TrackingInfo trackingInfo) {
        // Implicit super calls have already added "Session" and "Action", so the chain reads
        // Session, Action, Navigate.
        addContextType("Navigate");
        this.view = view;
        this.parentView = parentView;
        this.command = command;
        this.trackingInfo = trackingInfo;
    }

    /**
     * Returns the reference held, not a copy; changing that object also changes what toJSONObject
     * later writes.
     */
    public AppView getView() {
        return view;
    }

    public AppView getParentView() {
        return parentView;
    }

    public CommandValue getCommand() {
        return command;
    }

    public TrackingInfo getTrackingInfo() {
        return trackingInfo;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        // Base fields first, then view, parentView, command and trackingInfo when they are
        // non-null.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "view", view);
        ExtCLUtils.addObjectToJson(json, "parentView", parentView);
        ExtCLUtils.addObjectToJson(json, "command", command);
        ExtCLUtils.addObjectToJson(json, "trackingInfo", trackingInfo);
        return json;
    }
}
