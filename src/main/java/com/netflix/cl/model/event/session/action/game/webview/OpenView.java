/*
 * Client-logging event game.webview.OpenView: keeps the values its callers give and writes them, under these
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
 * Action session for opening a view from a game web view. View and destination are typed AppView,
 * while parentView, the request and the id fields take any Object.
 */
public class OpenView extends Action {
    private Object webViewSessionId;
    private AppView view;
    private Object parentView;
    /**
     * Stored and written separately from view, so the two can differ or either can be null.
     */
    private AppView destination;
    private Object gamePlaySessionId;
    /**
     * Typed Object; the caller's value is written unchanged under the key "request".
     */
    private Object request;
    private Object sdkVersion;
    private TrackingInfo trackingInfo;

    public OpenView(Object webViewSessionId, AppView view, Object parentView, AppView destination, Object gamePlaySessionId, Object request, Object sdkVersion, TrackingInfo trackingInfo) {
        // Comes after the types added by the Session and Action constructors.
        addContextType("game.webview.OpenView");
        this.webViewSessionId = webViewSessionId;
        this.view = view;
        this.parentView = parentView;
        this.destination = destination;
        this.gamePlaySessionId = gamePlaySessionId;
        this.request = request;
        this.sdkVersion = sdkVersion;
        this.trackingInfo = trackingInfo;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        // Base fields first, then up to eight keys in field order.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "webViewSessionId", webViewSessionId);
        ExtCLUtils.addObjectToJson(json, "view", view);
        ExtCLUtils.addObjectToJson(json, "parentView", parentView);
        ExtCLUtils.addObjectToJson(json, "destination", destination);
        ExtCLUtils.addObjectToJson(json, "gamePlaySessionId", gamePlaySessionId);
        ExtCLUtils.addObjectToJson(json, "request", request);
        ExtCLUtils.addObjectToJson(json, "sdkVersion", sdkVersion);
        ExtCLUtils.addObjectToJson(json, "trackingInfo", trackingInfo);
        return json;
    }
}
