/*
 * One batch of client-logging events as it is posted: source, schema and version, and the events
 * with their contexts. A path other than null names the endpoint path that the batch goes to.
 */
package com.netflix.cl.model.envelope;

import com.netflix.cl.model.JsonSerializer;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoggingEnvelope implements JsonSerializer {
    private final String source;
    private final String schema;
    private final String schemaVersion;
    private final List<JSONObject> events;
    private final String path;

    public LoggingEnvelope(String source, String schema, String schemaVersion, List<JSONObject> events, String path) {
        this.source = source;
        this.schema = schema;
        this.schemaVersion = schemaVersion;
        this.events = events;
        this.path = path;
    }

    public int getNumberOfEvents() {
        return events.size();
    }

    public String getPath() {
        return path;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("source", source);
        json.put("schema", schema);
        json.put("schemaVersion", schemaVersion);
        json.put("events", new JSONArray(events));
        return json;
    }
}
