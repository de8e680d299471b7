/*
 * State that stays true for a while (device, locale, connection, engagement...): Logger keeps the
 * latest of each kind and attaches them all to each event it sends.
 */
package com.netflix.cl.model.context;

import com.netflix.cl.model.JsonSerializer;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class CLContext implements JsonSerializer {
    @Override
    public JSONObject toJSONObject() throws JSONException {
        return new JSONObject();
    }
}
