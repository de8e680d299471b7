/*
 * Client-logging event game.webview.WebViewPresentation: keeps the values its callers give and writes them, under these
 * names, into its JSON (a null value is left out).
 */
package com.netflix.cl.model.event.session.game.webview;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.model.event.session.Session;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A Session event that adds five fields to the base session JSON. The constructor calls
 * addContextType with "game.webview.WebViewPresentation" before it stores the values, so that call
 * is made even when every value is null.
 */
public class WebViewPresentation extends Session {
    private Object webViewSessionId;
    private Object gamePlaySessionId;
    private Object sdkVersion;
    private AppView view;
    private TrackingInfo trackingInfo;

    public WebViewPresentation(Object webViewSessionId, Object gamePlaySessionId, Object sdkVersion, AppView view, TrackingInfo trackingInfo) {
        addContextType("game.webview.WebViewPresentation");
        this.webViewSessionId = webViewSessionId;
        this.gamePlaySessionId = gamePlaySessionId;
        this.sdkVersion = sdkVersion;
        this.view = view;
        this.trackingInfo = trackingInfo;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        // Building on super.toJSONObject() keeps whatever the Session base writes. JSONObject.put
        // replaces an existing key, so a non-null field below whose name matches a key from the
        // base overwrites that key.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "webViewSessionId", webViewSessionId);
        ExtCLUtils.addObjectToJson(json, "gamePlaySessionId", gamePlaySessionId);
        ExtCLUtils.addObjectToJson(json, "sdkVersion", sdkVersion);
        // view and trackingInfo go through ExtCLUtils.toJsonValue like the plain fields, so they
        // are written as nested JSON when serializable. When either is null, its key is left out
        // rather than written as JSON null.
        ExtCLUtils.addObjectToJson(json, "view", view);
        ExtCLUtils.addObjectToJson(json, "trackingInfo", trackingInfo);
        return json;
    }
}
