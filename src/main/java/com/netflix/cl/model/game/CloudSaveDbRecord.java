/*
 * Client-logging value CloudSaveDbRecord: keeps the values its callers give and writes them, under these names, into
 * its JSON (a null value is left out).
 */
package com.netflix.cl.model.game;

import com.netflix.cl.model.Data;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A cloud-save slot record of the game package. Unlike the mobile package's record of the same
 * name, it carries snapshotId, timestamp and traceId in place of version and the two server
 * fields.
 */
public class CloudSaveDbRecord implements Data {
    private Object slotId;
    private Object size;
    /**
     * The enum is written by its name, so SlotStatus.conflict appears in the JSON as "conflict".
     */
    private com.netflix.cl.model.game.SlotStatus status;
    private Object snapshotId;
    private Object timestamp;
    private Object traceId;

    public CloudSaveDbRecord(Object slotId, Object size, com.netflix.cl.model.game.SlotStatus status, Object snapshotId, Object timestamp, Object traceId) {
        this.slotId = slotId;
        this.size = size;
        this.status = status;
        this.snapshotId = snapshotId;
        this.timestamp = timestamp;
        this.traceId = traceId;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        // Each record starts from a fresh JSONObject with no base keys. A record built with every
        // value null therefore serializes as {}.
        JSONObject json = new JSONObject();
        ExtCLUtils.addObjectToJson(json, "slotId", slotId);
        ExtCLUtils.addObjectToJson(json, "size", size);
        ExtCLUtils.addObjectToJson(json, "status", status);
        ExtCLUtils.addObjectToJson(json, "snapshotId", snapshotId);
        ExtCLUtils.addObjectToJson(json, "timestamp", timestamp);
        ExtCLUtils.addObjectToJson(json, "traceId", traceId);
        return json;
    }
}
