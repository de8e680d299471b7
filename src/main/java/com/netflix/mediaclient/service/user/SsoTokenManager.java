/*
 * Reads, writes and clears this app's SSO token in the shared store, which is reached through the
 * agent registry. loadSsoToken starts a read whose listener either signs in with the stored token
 * or fetches a new one, and a fetched token comes back through saveSsoToken. deleteSsoToken writes
 * an entry with a null token, which a later read treats as having no token. The static decode here
 * is also the one the other user-service classes call for their strings.
 */
package com.netflix.mediaclient.service.user;

import android.content.Context;

import com.netflix.nfgsdk.internal.storage.NgpStoreApi;

import app.platform.agent.AgentRegistry;
import com.netflix.mediaclient.Log;
import app.config.ConfigRepository;

public final class SsoTokenManager {

    public final String packageName;
    public final Context appContext;
    public final AgentRegistry serviceRegistry;
    public final ConfigRepository userStore;

    /**
     * Shared by every decode call and built on first use.
     */
    public static char[] keyTable = null;

    // Decodes an obfuscated string by XOR-ing it with a generated key table.
    public static String decode(String str) {
        int i = 3;
        int i2 = 0;
        if (keyTable == null) {
            keyTable = new char[32767];
            while (i2 < 32767) {
                int i3 = ((i2 ^ i) + i) + 40;
                keyTable[i2] = (char) (i3 % 63);
                i2++;
                i = i3 % 63;
            }
        }
        char[] cArr = new char[str.length()];
        char[] charArray = str.toCharArray();
        int i4 = 0;
        while (i4 < str.length()) {
            cArr[i4] = (char) (keyTable[i4] ^ charArray[i4]);
            i4++;
        }
        return new String(cArr);
    }

    /** The name most callers read hidden strings by; hands on to decode. */
    public static String decodeString(String str) {
        return decode(str);
    }

    public SsoTokenManager(Context context, AgentRegistry serviceRegistry) {
        this.appContext = context;
        this.serviceRegistry = serviceRegistry;
        UserAgentImpl userAgent = (UserAgentImpl) serviceRegistry.getService(UserAgent.class);
        // Looked up once here; SsoStoreReadListener later casts it to AppHost to get its GraphQL
        // client.
        this.userStore = serviceRegistry.getService(ConfigRepository.class);
        this.packageName = context.getPackageName();
    }

    public final void saveSsoToken(String token) {
        NgpStoreApi.NgpSsoStoreBlob blob = new NgpStoreApi.NgpSsoStoreBlob();
        // Each write stamps the current time and this package as the writer, so even a delete
        // carries both.
        blob.creationTimeInMs = System.currentTimeMillis();
        blob.ssoToken = token;
        blob.writer = appContext.getPackageName();
        serviceRegistry.ngpStore.writeSsoStore(blob);
    }

    /** Empties this app's entry in the shared store, so no game signs in with the token. */
    public final void deleteSsoToken(String reason) {
        Log.i("nf_userAgent_sso", "deleteSsoToken: " + reason);
        saveSsoToken(null);
    }

    public final void loadSsoToken() {
        // Captured before the read starts so the listener can log the elapsed time.
        final long startTimeMs = System.currentTimeMillis();
        serviceRegistry.ngpStore.readSsoStore(new SsoStoreReadListener(this, startTimeMs));
    }
}
