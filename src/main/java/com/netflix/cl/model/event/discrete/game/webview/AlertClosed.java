/*
 * Client-logging event game.webview.AlertClosed: keeps the values its callers give and writes them, under these
 * names, into its JSON (a null value is left out).
 */
package com.netflix.cl.model.event.discrete.game.webview;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.CommandValue;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.webview.AlertActionType;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Eleven values fixed at construction. Unlike the game.mobile events, this one carries no
 * gameSdkType or baseEventSequenceId and adds view, command and trackingInfo.
 */
public class AlertClosed extends DiscreteEvent {
    private Object webViewSessionId;
    private Object attemptId;
    private Object gamePlaySessionId;
    /**
     * Typed as AlertActionType, so only that type or null is accepted.
     */
    private AlertActionType actionType;
    private Object sdkVersion;
    private Object alertId;
    /**
     * A JSONObject held by reference. If the caller adds keys to it before toJSONObject runs,
     * those keys appear in the output, since nothing here copies it.
     */
    private JSONObject alert;
    private AppView view;
    /**
     * view is typed AppView, but parentView is plain Object, so any value, including an AppView,
     * is accepted for it.
     */
    private Object parentView;
    /**
     * A typed CommandValue; null is allowed.
     */
    private CommandValue command;
    private TrackingInfo trackingInfo;

    /**
     * Eleven parameters in field order. Several adjacent Object ones, such as webViewSessionId,
     * attemptId and gamePlaySessionId, can be swapped without a compile error.
     */
    public AlertClosed(Object webViewSessionId, Object attemptId, Object gamePlaySessionId, AlertActionType actionType, Object sdkVersion, Object alertId, JSONObject alert, AppView view, Object parentView, CommandValue command, TrackingInfo trackingInfo) {
        // Runs while every field is still null.
        addContextType("game.webview.AlertClosed");
        this.webViewSessionId = webViewSessionId;
        this.attemptId = attemptId;
        this.gamePlaySessionId = gamePlaySessionId;
        this.actionType = actionType;
        this.sdkVersion = sdkVersion;
        this.alertId = alertId;
        this.alert = alert;
        this.view = view;
        this.parentView = parentView;
        this.command = command;
        this.trackingInfo = trackingInfo;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        // Builds on the parent's object and adds eleven keys.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "webViewSessionId", webViewSessionId);
        ExtCLUtils.addObjectToJson(json, "attemptId", attemptId);
        ExtCLUtils.addObjectToJson(json, "gamePlaySessionId", gamePlaySessionId);
        ExtCLUtils.addObjectToJson(json, "actionType", actionType);
        ExtCLUtils.addObjectToJson(json, "sdkVersion", sdkVersion);
        ExtCLUtils.addObjectToJson(json, "alertId", alertId);
        ExtCLUtils.addObjectToJson(json, "alert", alert);
        ExtCLUtils.addObjectToJson(json, "view", view);
        ExtCLUtils.addObjectToJson(json, "parentView", parentView);
        ExtCLUtils.addObjectToJson(json, "command", command);
        ExtCLUtils.addObjectToJson(json, "trackingInfo", trackingInfo);
        // Returns the parent's object after the additions.
        return json;
    }
}
