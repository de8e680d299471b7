/*
 * Client-logging session RunTest: a run of the SDK on a device that its session and device ids
 * name. It keeps the values its callers give and writes them, under these names, into its JSON
 * (a null value is left out).
 */
package com.netflix.cl.model.event.session.action.pft;

import com.netflix.cl.model.event.session.action.Action;
import com.netflix.cl.model.pft.RunType;
import com.netflix.cl.model.pft.SourceCodeReference;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class RunTest extends Action {
    private Object view;
    private RunType runType;
    private SourceCodeReference sourceCodeReference;
    private Object trackingInfo;
    private Object parentView;
    private Object sessionId;
    private Object deviceId;
    private Object command;

    public RunTest(Object view, RunType runType, SourceCodeReference sourceCodeReference, Object trackingInfo, Object parentView, Object sessionId, Object deviceId, Object command) {
        addContextType("RunTest");
        this.view = view;
        this.runType = runType;
        this.sourceCodeReference = sourceCodeReference;
        this.trackingInfo = trackingInfo;
        this.parentView = parentView;
        this.sessionId = sessionId;
        this.deviceId = deviceId;
        this.command = command;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "view", view);
        ExtCLUtils.addObjectToJson(json, "runType", runType);
        ExtCLUtils.addObjectToJson(json, "sourceCodeReference", sourceCodeReference);
        ExtCLUtils.addObjectToJson(json, "trackingInfo", trackingInfo);
        ExtCLUtils.addObjectToJson(json, "parentView", parentView);
        ExtCLUtils.addObjectToJson(json, "sessionId", sessionId);
        ExtCLUtils.addObjectToJson(json, "deviceId", deviceId);
        ExtCLUtils.addObjectToJson(json, "command", command);
        return json;
    }
}
