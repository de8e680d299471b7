/*
 * Describes one cloud save write request as a discrete event: write type, request status, save
 * slot, snapshot id, two payload sizes and response code. The constructor stores all seven values
 * and registers the event's context type. toJSONObject copies them onto the base class JSON, using
 * addStringToJson for the three String fields and addObjectToJson for the other four.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.mobile.CloudSaveRequestStatus;
import com.netflix.cl.model.game.mobile.CloudSaveWriteType;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A request to write the cloud save to the server
 */
public class ZenvaDexWriteRequest extends DiscreteEvent {

    private CloudSaveWriteType eventName;
    private CloudSaveRequestStatus eventStatus;
    private String snapshotId; //if received
    private String slotId; //save slot ID
    private Double payloadSize;
    private Double rawPayloadSize;
    private String responseCode;

    public ZenvaDexWriteRequest(@Nullable String snapshotId, @Nullable Double payloadSize, @Nullable Double rawPayloadSize,
                                 @NonNull CloudSaveRequestStatus eventStatus, @NonNull CloudSaveWriteType eventName,
                                 @Nullable String slotId, @Nullable String responseCode) {
        this.addContextType("game.mobile.ZenvaDexWriteRequest");
        this.snapshotId = snapshotId;
        this.payloadSize = payloadSize;
        this.rawPayloadSize = rawPayloadSize;
        this.eventStatus = eventStatus;
        this.eventName = eventName;
        this.slotId = slotId;
        this.responseCode = responseCode;
    }

    @NonNull
    @Override
    public JSONObject toJSONObject() throws JSONException {
        final JSONObject data = super.toJSONObject();
        ExtCLUtils.addStringToJson(data, "snapshotId", snapshotId);
        ExtCLUtils.addObjectToJson(data, "payloadSize", payloadSize);
        ExtCLUtils.addObjectToJson(data, "rawPayloadSize", rawPayloadSize);
        // The status and write type are not String fields, so they go through addObjectToJson like
        // the two Double sizes.
        ExtCLUtils.addObjectToJson(data, "eventStatus", eventStatus);
        ExtCLUtils.addObjectToJson(data, "eventName", eventName);
        ExtCLUtils.addStringToJson(data, "slotId", slotId);
        ExtCLUtils.addStringToJson(data, "responseCode", responseCode);
        return data;
    }
}
