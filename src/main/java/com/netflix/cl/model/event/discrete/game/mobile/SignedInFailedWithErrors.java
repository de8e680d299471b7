/*
 * Extends the failed sign-in event with error details. The parent constructor runs first and sets
 * authType and its own context type, then this class adds its context type. When serialized, an
 * errorDetails entry is added to the parent's JSON.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import androidx.annotation.NonNull;

import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.model.game.mobile.AuthType;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Attempt to sign in with the platform failed with errors.
 */
public class SignedInFailedWithErrors extends SignInFailed {

    private ErrorDetails errorDetails;

    public SignedInFailedWithErrors(@NonNull ErrorDetails errorDetails, @NonNull AuthType authType) {
        super(authType);
        this.addContextType("game.mobile.SignedInFailedWithErrors");
        this.errorDetails = errorDetails;
    }

    @NonNull
    @Override
    public JSONObject toJSONObject() throws JSONException {
        // Calling super first means the result already holds authType and the base event fields
        // before errorDetails is added.
        final JSONObject data = super.toJSONObject();
        ExtCLUtils.addObjectToJson(data, "errorDetails", errorDetails);
        return data;
    }
}
