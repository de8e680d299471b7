/*
 * Waits for the user agent to become ready, then asks for an MSL logout when a user is logged in
 * and logs a warning otherwise. Its log strings are static fields filled by initStrings through
 * the class's own decode, which XORs input against a lazily built key table. The static block runs
 * initStrings at class load, so the strings are set before onReady or onFailed can log them.
 */
package com.netflix.mediaclient.service.msl.volley;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.service.Agent;
import com.netflix.mediaclient.service.AgentReadyListener;
import com.netflix.mediaclient.service.user.UserAgent;

/**
 * Requests an MSL logout once the user agent is ready.
 */
class LogoutOnReadyListener implements AgentReadyListener {
    public static char[] keyTable = null;
    static String logTag = null;
    static String logoutStartMessage = null;
    static String loggedOutMessage = null;
    static String notLoggedInMessage = null;
    static String failedMessage = null;


    static {
        initStrings(false);
    }

    /**
     * The logout check and the logout call both go through this request's user agent.
     */
    final MSLVolleyRequest request;


    public LogoutOnReadyListener(MSLVolleyRequest request) {
        this.request = request;
    }

    public static void initStrings(boolean z) {
        // With true, the false path runs first and the assignments then repeat, so the fields end
        // with the same values either way.
        if (z) {
            initStrings(false);
        }
        failedMessage = decode("");
        logoutStartMessage = decode("");
        notLoggedInMessage = decode("");
        logTag = decode("");
        loggedOutMessage = decode("");
    }

    // Decodes an obfuscated string by XOR-ing it with a generated key table.
    public static String decode(String str) {
        int i = 3;
        int i2 = 0;
        if (keyTable == null) {
            keyTable = new char[32767];
            while (i2 < 32767) {
                // This is the same generator as the other decoders here, but with offset 59.
                int i3 = ((i2 ^ i) + i) + 59;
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

    @Override
    public void onReady(Agent agent) {
        UserAgent ua = (UserAgent) agent;
        logoutIfLoggedIn(ua);
    }

    @Override
    public void onFailed() {
        Log.debug(logTag, failedMessage);
    }

    /**
     * Both the check and the logout use request.userAgent, not the ua argument.
     */
    public void logoutIfLoggedIn(UserAgent ua) {
        Log.debug(logTag, logoutStartMessage);
        if (request.userAgent.isUserLoggedIn()) {
            Log.debug(logTag, loggedOutMessage);
            request.userAgent.requestMslLogout();
        } else {
            Log.warn(logTag, notLoggedInMessage);
        }
    }
}
