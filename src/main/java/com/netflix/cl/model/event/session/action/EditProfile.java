/*
 * Client-logging event EditProfile: keeps the values its callers give and writes them, under these
 * names, into its JSON (a null value is left out).
 */
package com.netflix.cl.model.event.session.action;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.ProfileSettings;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Action session for editing a profile. The view and parentView are AppView and the settings are
 * ProfileSettings, while profileGuid, trackingInfo and command accept any Object.
 */
public class EditProfile extends Action {
    private AppView view;
    private Object profileGuid;
    private AppView parentView;
    private ProfileSettings settings;
    /**
     * Typed Object here, while several sibling events use TrackingInfo, so any value is accepted.
     */
    private Object trackingInfo;
    private Object command;

    public EditProfile(AppView view, Object profileGuid, AppView parentView, ProfileSettings settings, Object trackingInfo, Object command) {
        // The constructor chain runs Session, then Action, then this line, so the context types
        // end with "Session", "Action", "EditProfile".
        addContextType("EditProfile");
        this.view = view;
        this.profileGuid = profileGuid;
        this.parentView = parentView;
        this.settings = settings;
        this.trackingInfo = trackingInfo;
        this.command = command;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        // Parent fields first, then these six keys; a null field adds none.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "view", view);
        ExtCLUtils.addObjectToJson(json, "profileGuid", profileGuid);
        ExtCLUtils.addObjectToJson(json, "parentView", parentView);
        ExtCLUtils.addObjectToJson(json, "settings", settings);
        ExtCLUtils.addObjectToJson(json, "trackingInfo", trackingInfo);
        ExtCLUtils.addObjectToJson(json, "command", command);
        return json;
    }
}
