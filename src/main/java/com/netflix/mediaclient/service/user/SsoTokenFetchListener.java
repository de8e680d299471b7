/*
 * Receives the outcome of an SSO token task. A received token is written to the shared store
 * through SsoTokenManager.saveSsoToken; an error is only logged with the package name and status.
 */
package com.netflix.mediaclient.service.user;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.android.app.Status;

import sso.SsoTokenCallback;

class SsoTokenFetchListener implements SsoTokenCallback {
    static String logTag = null;
    static String fetchedMessage = null;
    static String failedMessage = null;


    static {
        initStrings(false);
    }

    final SsoTokenManager manager;

    public SsoTokenFetchListener(SsoTokenManager ssoManager) {
        this.manager = ssoManager;
    }

    public static void initStrings(boolean z) {
        if (z) {
            initStrings(false);
        }
        fetchedMessage = SsoTokenManager.decode("");
        logTag = SsoTokenManager.decode("");
        failedMessage = SsoTokenManager.decode("");
    }

    @Override
    public void onError(@Nullable Status status) {
        // On error there is no retry and no store write, so the stored entry is left unchanged.
        Log.errorFormat(logTag, failedMessage, manager.packageName, status);
    }

    @Override
    public void onSsoTokenReceived(@NonNull String token) {
        // The token itself is kept out of the log.
        Log.debugFormat(logTag, fetchedMessage, this.manager.packageName, "<redacted>");
        // Each received token is written with a fresh creation time through saveSsoToken.
        this.manager.saveSsoToken(token);
    }
}
