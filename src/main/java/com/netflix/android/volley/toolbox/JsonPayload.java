/*
 * Holds an optional JSON object parsed from text and renders it for logging, nested under the key
 * clv2 behind a fixed prefix; a static helper picks a charset from a Content-Type entry.
 */
package com.netflix.android.volley.toolbox;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.util.StringUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonPayload {
    /**
     * Stays null after the no-argument constructor or an empty string.
     */
    private JSONObject json;

    public JsonPayload() {
    }

    /**
     * Returns the charset named in the Content-Type header. Without one,
     * JSON content defaults to UTF-8 and everything else to ISO-8859-1.
     */
    public static String getCharset(Map<String, String> map) {
        String contentType = map.get("Content-Type");
        boolean isJson = false;
        if (contentType != null) {
            String[] params = contentType.split(";");
            // Starts at 1 because the first segment is the media type; a charset parameter found
            // here wins over the JSON default.
            for (int i = 1; i < params.length; i++) {
                // A value containing '=' splits into more than two parts and is ignored, and a
                // returned value keeps any quotes it had.
                String[] pair = params[i].trim().split("=");
                if (pair.length == 2 && pair[0].equals("charset")) {
                    return pair[1];
                }
            }
            if (params.length > 0 && "application/json".equalsIgnoreCase(params[0])) {
                isJson = true;
            }
        }
        return isJson ? "UTF-8" : "ISO-8859-1";
    }

    public final JSONObject getJson() {
        return this.json;
    }

    @Override
    public final String toString() {
        try {
            StringBuilder sb = new StringBuilder("LastCrashError");
            sb.append("{");
            JSONObject jSONObject = new JSONObject();
            // For json {"a":1} the result is LastCrashError{{"clv2":{"a":1}}}.
            jSONObject.put("clv2", this.json);
            sb.append(jSONObject.toString());
            sb.append("}");
            return sb.toString();
        } catch (Throwable th) {
            Log.error("nf_log_ex", th, "Failed to create JSON!");
            // Callers get null rather than an exception when building the text fails.
            return null;
        }
    }

    public JsonPayload(String str) throws JSONException {
        if (!StringUtils.isEmpty(str)) {
            this.json = new JSONObject(str);
        }
    }
}
