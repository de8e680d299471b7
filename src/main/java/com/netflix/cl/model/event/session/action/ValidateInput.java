/*
 * Client-logging event ValidateInput: keeps the values its callers give and writes them, under these
 * names, into its JSON (a null value is left out).
 */
package com.netflix.cl.model.event.session.action;

import com.netflix.cl.model.InputKind;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Action session for validating one input. Only inputKind is typed, as InputKind; the view, input,
 * trackingInfo and parentView fields take any Object.
 */
public class ValidateInput extends Action {
    private Object view;
    private InputKind inputKind;
    private Object input;
    private Object trackingInfo;
    private Object parentView;

    public ValidateInput(Object view, InputKind inputKind, Object input, Object trackingInfo, Object parentView) {
        // Session and Action constructors run first, giving the chain Session, Action,
        // ValidateInput.
        addContextType("ValidateInput");
        this.view = view;
        this.inputKind = inputKind;
        this.input = input;
        this.trackingInfo = trackingInfo;
        this.parentView = parentView;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        // Adds these five keys to the parent's JSON, skipping any null field.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "view", view);
        ExtCLUtils.addObjectToJson(json, "inputKind", inputKind);
        ExtCLUtils.addObjectToJson(json, "input", input);
        ExtCLUtils.addObjectToJson(json, "trackingInfo", trackingInfo);
        ExtCLUtils.addObjectToJson(json, "parentView", parentView);
        return json;
    }
}
