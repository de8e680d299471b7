package com.netflix.cl.model.event.discrete.game.mobile;

import androidx.annotation.NonNull;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.mobile.CloudSaveDbRecord;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Used to communicate the contents of the local database. This will be represented as an array that will list the contents of all entries in the database.
 */
public class SummarizeZenvaDexDB extends DiscreteEvent {

    private CloudSaveDbRecord[] localDbState;

    public SummarizeZenvaDexDB(@NonNull CloudSaveDbRecord[] localDbState){
        this.addContextType("game.mobile.SummarizeZenvaDexDB");
        // The array is kept by reference, not copied, so changes made to it before serialization
        // show up in the JSON.
        this.localDbState = localDbState;
    }

    @NonNull
    @Override
    public JSONObject toJSONObject() throws JSONException {
        final JSONObject data = super.toJSONObject();
        // The whole record array goes under the single key localDbState.
        ExtCLUtils.addObjectToJson(data, "localDbState", localDbState);
        return data;
    }
}
