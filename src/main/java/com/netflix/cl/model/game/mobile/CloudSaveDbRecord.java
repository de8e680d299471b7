/*
 * Client-logging value CloudSaveDbRecord: keeps the values its callers give and writes them, under these names, into
 * its JSON (a null value is left out).
 */
package com.netflix.cl.model.game.mobile;

import com.netflix.cl.model.Data;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The mobile package's cloud-save slot record. In place of the game record's snapshot and trace
 * ids, it carries version, serverStatus and serverErrorReason.
 */
public class CloudSaveDbRecord implements Data {
    private Object slotId;
    private Object size;
    /**
     * The type is fully qualified to the mobile SlotStatus, whose names are local, remote and
     * conflict. It is written under the key "status".
     */
    private com.netflix.cl.model.game.mobile.SlotStatus status;
    private Object version;
    private Object serverStatus;
    private Object serverErrorReason;

    public CloudSaveDbRecord(Object slotId, Object size, com.netflix.cl.model.game.mobile.SlotStatus status, Object version, Object serverStatus, Object serverErrorReason) {
        this.slotId = slotId;
        this.size = size;
        this.status = status;
        this.version = version;
        this.serverStatus = serverStatus;
        this.serverErrorReason = serverErrorReason;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        // The keys are added in field order to a new object. serverErrorReason is a plain Object,
        // so a value that is not JSON-ready, such as an exception, is written as its
        // String.valueOf text.
        JSONObject json = new JSONObject();
        ExtCLUtils.addObjectToJson(json, "slotId", slotId);
        ExtCLUtils.addObjectToJson(json, "size", size);
        ExtCLUtils.addObjectToJson(json, "status", status);
        ExtCLUtils.addObjectToJson(json, "version", version);
        ExtCLUtils.addObjectToJson(json, "serverStatus", serverStatus);
        ExtCLUtils.addObjectToJson(json, "serverErrorReason", serverErrorReason);
        return json;
    }
}
