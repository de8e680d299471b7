/*
 * Client-logging event game.webview.AlertPresented: keeps the values its callers give and writes them, under these
 * names, into its JSON (a null value is left out).
 */
package com.netflix.cl.model.event.discrete.game.webview;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Counterpart of the alert-closed event. It shares the session, alert and view fields with it but
 * has an isModal flag instead of actionType, parentView and command.
 */
public class AlertPresented extends DiscreteEvent {
    private Object webViewSessionId;
    private Object attemptId;
    private Object gamePlaySessionId;
    private Object sdkVersion;
    private Object alertId;
    /**
     * Held by reference; changes made to this JSONObject before serialization show up in the
     * output.
     */
    private JSONObject alert;
    private AppView view;
    /**
     * Object, so a boolean true arrives boxed as Boolean.TRUE, and non-boolean values pass too.
     */
    private Object isModal;
    private TrackingInfo trackingInfo;

    /**
     * Nine parameters. view, alert and trackingInfo are typed; the others rely on position.
     */
    public AlertPresented(Object webViewSessionId, Object attemptId, Object gamePlaySessionId, Object sdkVersion, Object alertId, JSONObject alert, AppView view, Object isModal, TrackingInfo trackingInfo) {
        // Registered before the fields are assigned.
        addContextType("game.webview.AlertPresented");
        this.webViewSessionId = webViewSessionId;
        this.attemptId = attemptId;
        this.gamePlaySessionId = gamePlaySessionId;
        this.sdkVersion = sdkVersion;
        this.alertId = alertId;
        this.alert = alert;
        this.view = view;
        this.isModal = isModal;
        this.trackingInfo = trackingInfo;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        // Parent keys first, then nine more. Nothing here catches a JSONException.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "webViewSessionId", webViewSessionId);
        ExtCLUtils.addObjectToJson(json, "attemptId", attemptId);
        ExtCLUtils.addObjectToJson(json, "gamePlaySessionId", gamePlaySessionId);
        ExtCLUtils.addObjectToJson(json, "sdkVersion", sdkVersion);
        ExtCLUtils.addObjectToJson(json, "alertId", alertId);
        ExtCLUtils.addObjectToJson(json, "alert", alert);
        ExtCLUtils.addObjectToJson(json, "view", view);
        ExtCLUtils.addObjectToJson(json, "isModal", isModal);
        ExtCLUtils.addObjectToJson(json, "trackingInfo", trackingInfo);
        return json;
    }
}
