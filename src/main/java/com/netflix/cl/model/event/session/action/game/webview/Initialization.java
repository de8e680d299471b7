/*
 * Client-logging event game.webview.Initialization: keeps the values its callers give and writes them, under these
 * names, into its JSON (a null value is left out).
 */
package com.netflix.cl.model.event.session.action.game.webview;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.model.event.session.action.Action;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Action session for starting the game web view. It ties a web-view session id, a game-play
 * session id and an attempt id to the view and SDK version. Since Action extends Session, the
 * context chain is Session, Action, then this type.
 */
public class Initialization extends Action {
    private Object webViewSessionId;
    private AppView view;
    private Object gamePlaySessionId;
    /**
     * An Object the caller supplies; nothing here generates or checks it.
     */
    private Object attemptId;
    private Object sdkVersion;
    /**
     * Typed Object while view is AppView, so parentView can be any value.
     */
    private Object parentView;
    private TrackingInfo trackingInfo;

    public Initialization(Object webViewSessionId, AppView view, Object gamePlaySessionId, Object attemptId, Object sdkVersion, Object parentView, TrackingInfo trackingInfo) {
        // Runs after Session's and Action's constructors have added their types.
        addContextType("game.webview.Initialization");
        this.webViewSessionId = webViewSessionId;
        this.view = view;
        this.gamePlaySessionId = gamePlaySessionId;
        this.attemptId = attemptId;
        this.sdkVersion = sdkVersion;
        this.parentView = parentView;
        this.trackingInfo = trackingInfo;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        // The parent's fields come first, then the seven keys below; a null field adds no key.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "webViewSessionId", webViewSessionId);
        ExtCLUtils.addObjectToJson(json, "view", view);
        ExtCLUtils.addObjectToJson(json, "gamePlaySessionId", gamePlaySessionId);
        ExtCLUtils.addObjectToJson(json, "attemptId", attemptId);
        ExtCLUtils.addObjectToJson(json, "sdkVersion", sdkVersion);
        ExtCLUtils.addObjectToJson(json, "parentView", parentView);
        ExtCLUtils.addObjectToJson(json, "trackingInfo", trackingInfo);
        return json;
    }
}
