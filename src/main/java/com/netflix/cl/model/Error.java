/*
 * A throwable as client logging records it: where it was caught, an optional message, its class,
 * its message and its stack, with the cause as a nested Error.
 */
package com.netflix.cl.model;

import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class Error implements Data {
    private final String source;
    private final String message;
    private final String type;
    private final String details;
    private final String stackTrace;
    private final Error cause;

    public Error(String source, String message, String type, String details, String stackTrace, Error cause) {
        this.source = source;
        this.message = message;
        this.type = type;
        this.details = details;
        this.stackTrace = stackTrace;
        this.cause = cause;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = new JSONObject();
        ExtCLUtils.addStringToJson(json, "source", source);
        ExtCLUtils.addStringToJson(json, "message", message);
        ExtCLUtils.addStringToJson(json, "type", type);
        ExtCLUtils.addStringToJson(json, "details", details);
        ExtCLUtils.addStringToJson(json, "stackTrace", stackTrace);
        ExtCLUtils.addObjectToJson(json, "cause", cause);
        return json;
    }
}
