/*
 * Handles the result of reading the shared SSO store and starts the matching network task. If the
 * blob holds a token, it runs SsoLoginTask with that token; otherwise it runs GetSsoTokenTask to
 * obtain one. Either task reports to an SsoTokenFetchListener, which saves a received token back
 * through the same SsoTokenManager. The start time passed in by SsoTokenManager.loadSsoToken is
 * used only to log how long the read took.
 */
package com.netflix.mediaclient.service.user;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.util.TextUtil;
import com.netflix.nfgsdk.internal.storage.NgpStoreApi;

import app.platform.agent.AppHost;
import sso.GetSsoTokenTask;
import sso.SsoLoginTask;

class SsoStoreReadListener implements NgpStoreApi.ReadCallback {
    static String logTag = null;
    static String readTimeMessage = null;
    /**
     * Wall-clock time when the read was requested. For example, 1000 at the start and 1250 at the
     * callback logs 250 ms.
     */
    final long startTimeMs;
    static String noSsoMessage = null;
    static String ssoFoundMessage = null;


    static {
        initStrings(false);
    }

    final SsoTokenManager manager;

    public boolean isBlobValid(NgpStoreApi.NgpSsoStoreBlob blob) {
        // A blob counts as valid only when it is non-null and its token is not blank.
        return blob != null && !TextUtil.isBlank(blob.ssoToken);
    }

    public void onSsoBlobRead(NgpStoreApi.NgpSsoStoreBlob blob) {
        long now = System.currentTimeMillis();
        long elapsed = now - startTimeMs;
        Log.debugFormat(logTag, readTimeMessage, manager.packageName, elapsed, blob);

        // Only null is tested here, so a blank token still takes the login path even though
        // isBlobValid rejects it.
        if (blob != null && blob.ssoToken != null) {
            // The token itself is kept out of the log.
            Log.debugFormat(logTag, ssoFoundMessage, manager.packageName, "<redacted>");
            SsoTokenFetchListener listener = new SsoTokenFetchListener(manager);
            String ssoToken = blob.ssoToken;
            // userStore is declared as ConfigRepository, and this cast throws if the registered
            // service is not an AppHost.
            AppHost userStore = (AppHost) manager.userStore;
            SsoLoginTask loginTask = new SsoLoginTask(userStore.getGraphQLClient(), ssoToken, listener);
            loginTask.execute();
        } else {
            Log.debugFormat(logTag, noSsoMessage, manager.packageName);
            SsoTokenFetchListener listener = new SsoTokenFetchListener(manager);
            GetSsoTokenTask getSsoTokenTask = new GetSsoTokenTask(((AppHost) manager.userStore).getGraphQLClient(), listener);
            getSsoTokenTask.execute();
        }
    }

    public SsoStoreReadListener(SsoTokenManager ssoManager, long startTimeMs) {
        this.manager = ssoManager;
        this.startTimeMs = startTimeMs;
    }

    public static void initStrings(boolean z) {
        if (z) {
            initStrings(false);
        }
        logTag = SsoTokenManager.decode("");
        noSsoMessage = SsoTokenManager.decode("");
        readTimeMessage = SsoTokenManager.decode("");
        ssoFoundMessage = SsoTokenManager.decode("");
    }

    @Override
    public boolean isResponseValid(Object response) {
        // The store API passes responses as Object; these casts expect an NgpSsoStoreBlob or null.
        return isBlobValid((NgpStoreApi.NgpSsoStoreBlob) response);
    }

    @Override
    public void onNgpStoreReadDone(Object response) {
        onSsoBlobRead((NgpStoreApi.NgpSsoStoreBlob) response);
    }
}
