/*
 * Anything of the client-logging model that writes itself as one JSON object.
 */
package com.netflix.cl.model;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonSerializer {
    JSONObject toJSONObject() throws JSONException;
}
