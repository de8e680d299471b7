/*
 * The details of an error that a client-logging event reports: its name, its code, whether it
 * blocked the player, its stack or log text, and extra messages.
 */
package com.netflix.cl.model;

import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ErrorDetails implements Data {
    private final String errorName;
    private final String errorCode;
    private final Boolean isBlocking;
    private final String details;
    private final String[] messages;

    public ErrorDetails(String errorName, String errorCode, Boolean isBlocking, String details, String[] messages) {
        this.errorName = errorName;
        this.errorCode = errorCode;
        this.isBlocking = isBlocking;
        this.details = details;
        this.messages = messages;
    }

    public String getErrorName() {
        return errorName;
    }

    public String getErrorCode() {
        return errorCode;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = new JSONObject();
        ExtCLUtils.addStringToJson(json, "errorName", errorName);
        ExtCLUtils.addStringToJson(json, "errorCode", errorCode);
        ExtCLUtils.addObjectToJson(json, "isBlocking", isBlocking);
        ExtCLUtils.addStringToJson(json, "details", details);
        ExtCLUtils.addObjectToJson(json, "messages", messages);
        return json;
    }
}
