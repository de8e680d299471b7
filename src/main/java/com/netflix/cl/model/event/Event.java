/*
 * Base of every client-logging event: the chain of types it was built with (most specific last),
 * and the id and time that Logger gives it when it is logged.
 */
package com.netflix.cl.model.event;

import com.netflix.cl.model.JsonSerializer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class Event implements JsonSerializer {
    private final List<String> types = new ArrayList<>();
    private long id;
    private long time;

    protected void addContextType(String type) {
        types.add(type);
    }

    /** The most specific type of this event. */
    public String getType() {
        return types.isEmpty() ? getClass().getSimpleName() : types.get(types.size() - 1);
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("type", new JSONArray(types));
        json.put("id", id);
        json.put("time", time);
        return json;
    }
}
