/*
 * Holds the current user token for MSL, persists it in shared preferences, and decides whether the
 * cached auth data may be handed out. setUserToken keeps memory and storage in step and drops the
 * cached auth data whenever the token changes. getAuthData checks the MSL agent before returning
 * that data. The setter and clearAuthData are synchronized on this object, while the getters read
 * the fields without locking.
 */
package com.netflix.mediaclient.service.user;

import android.content.Context;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry;
import com.netflix.mediaclient.util.SharedPrefs;
import com.netflix.mediaclient.util.TextUtil;

import app.platform.agent.AgentRegistry;
import com.netflix.mediaclient.service.msl.MslAgent;

/**
 * Credential registry for the current user token, which is persisted in
 * shared preferences.
 */
public final class UserCredentialRegistry implements MSLUserCredentialRegistry {
    static String noProfileMessage = null;
    static String separatorText = null;
    static String emptyUserToken = null;
    static String loadedMessage = null;
    static String profilesKey = null;
    static String closeText = null;
    static String logTag = null;
    static String toStringPrefix = null;



    static {
        initStrings(false);
    }


    public final Context context;
    public final AgentRegistry serviceRegistry;
    public String userToken;
    /**
     * Cached auth data, set to null by clearAuthData on each token change.
     */
    public com.netflix.msl.i.diff authData;


    public UserCredentialRegistry(Context context, AgentRegistry serviceRegistry) {
        this.context = context;
        this.serviceRegistry = serviceRegistry;
    }

    public static void initStrings(boolean z) {
        if (z) {
            initStrings(false);
        }
        noProfileMessage = SsoTokenManager.decode("");
        separatorText = SsoTokenManager.decode("");
        emptyUserToken = SsoTokenManager.decode("");
        loadedMessage = SsoTokenManager.decode("");
        profilesKey = SsoTokenManager.decode("");
        closeText = SsoTokenManager.decode("");
        logTag = SsoTokenManager.decode("");
        toStringPrefix = SsoTokenManager.decode("");
    }


    public final synchronized void setUserToken(String token) {
        // A null current token always counts as a change, so setting null twice clears and removes
        // again. For example, "a"→"a" is no change, while "a"→"b" is one.
        boolean tokenChanged = this.userToken == null || !this.userToken.equals(token);
        this.userToken = token;
        if (tokenChanged) {
            clearAuthData();
            if (token == null) {
                Log.warn(logTag, "");
                SharedPrefs.remove(this.context, profilesKey);
            } else if (!emptyUserToken.equals(token)) {
                SharedPrefs.putString(this.context, profilesKey, token);
            }
        }
    }

    public final synchronized void clearAuthData() {
        authData = null;
    }

    @Override
    public final String toString() {
        // Shows the token and the identity hash, wrapped in the decoded prefix, separator and
        // closing text.
        return new StringBuilder(toStringPrefix).append(this.userToken).append(separatorText).append(hashCode()).append(closeText).toString();
    }

    @Override
    public final String getUserId() {
        // The user id is the token itself.
        return this.userToken;
    }

    public final String getUserToken() {
        return this.userToken;
    }

    @Override
    public final com.netflix.msl.i.diff getAuthData() {
        MslAgent mslAgent = this.serviceRegistry.getService(MslAgent.class);

        // Once the MSL agent is ready, the cached value is returned as is, even when it is null.
        if (mslAgent.isReady()) {
            return this.authData;
        }
        String userToken = this.userToken;
        // With a null or blank token, it warns and returns the cached value without asking the
        // agent.
        if (TextUtil.isBlank(userToken)) {
            Log.warn(logTag, noProfileMessage);
            return this.authData;
        }
        boolean loaded = mslAgent.hasUserCredentials(userToken);

        if (loaded) {
            Log.debug(logTag, loadedMessage);
            return this.authData;
        }

        // Returns null only when the agent is not ready, the token is non-blank and the agent
        // holds no credentials for it.
        return null;
    }
}
