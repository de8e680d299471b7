/*
 * Client-logging event RegisterForPushNotificationsEnded: keeps the values its callers give and writes them, under these
 * names, into its JSON (a null value is left out).
 */
package com.netflix.cl.model.event.session;

import com.netflix.cl.model.PushNotificationsRegistrationType;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * End event for a push-notification registration session. It extends SessionEnded, not Session, so
 * it closes a session rather than opening one. Its JSON gets sessionId and sessionType from the
 * parent, then eight registration-outcome fields.
 */
public class RegisterForPushNotificationsEnded extends SessionEnded {
    /**
     * The flags here (isRetry, userLoggedIn, providerAvailable, isEnabled) are plain Objects, not
     * booleans, so any value type passes through.
     */
    private Object isRetry;
    private Object token;
    private Object provider;
    private Object userLoggedIn;
    private PushNotificationsRegistrationType registrationType;
    private Object providerAvailable;
    private Object isEnabled;
    private Object error;

    public RegisterForPushNotificationsEnded(Session session, Object isRetry, Object token, Object provider, Object userLoggedIn, PushNotificationsRegistrationType registrationType, Object providerAvailable, Object isEnabled, Object error) {
        // Must come first by Java rules; SessionEnded keeps the session and adds "SessionEnded"
        // before this class's own context type.
        super(session);
        addContextType("RegisterForPushNotificationsEnded");
        this.isRetry = isRetry;
        this.token = token;
        this.provider = provider;
        this.userLoggedIn = userLoggedIn;
        this.registrationType = registrationType;
        this.providerAvailable = providerAvailable;
        this.isEnabled = isEnabled;
        this.error = error;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        // The parent calls session.getId() and session.getType(), so a null session given to the
        // constructor fails here with a NullPointerException, not at construction.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "isRetry", isRetry);
        ExtCLUtils.addObjectToJson(json, "token", token);
        ExtCLUtils.addObjectToJson(json, "provider", provider);
        ExtCLUtils.addObjectToJson(json, "userLoggedIn", userLoggedIn);
        ExtCLUtils.addObjectToJson(json, "registrationType", registrationType);
        ExtCLUtils.addObjectToJson(json, "providerAvailable", providerAvailable);
        ExtCLUtils.addObjectToJson(json, "isEnabled", isEnabled);
        ExtCLUtils.addObjectToJson(json, "error", error);
        return json;
    }
}
