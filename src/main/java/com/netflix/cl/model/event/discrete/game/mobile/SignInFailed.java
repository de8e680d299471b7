/*
 * Records a failed platform sign-in as a discrete event that carries the authentication type, and
 * serializes it by adding an authType entry to the base class JSON.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import androidx.annotation.NonNull;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.mobile.AuthType;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A sign in with the platform was attempted, but failed.
 */
public class SignInFailed extends DiscreteEvent {

    private AuthType authType;

    /**
     * Subclasses run this constructor first, so this addContextType call comes before any context
     * type they add.
     */
    public SignInFailed(@NonNull AuthType authType) {
        this.addContextType("game.mobile.SignInFailed");
        this.authType = authType;
    }

    @NonNull
    @Override
    public JSONObject toJSONObject() throws JSONException {
        final JSONObject data = super.toJSONObject();
        ExtCLUtils.addObjectToJson(data, "authType", authType);
        return data;
    }
}
