/*
 * Handles the result of a device-id store read. It logs how long the read took, records the blob
 * in SessionStore and resumes a waiting coroutine with the blob's token. When the blob or its
 * token is null, it sets ServiceConfig.ssoId from the application package name and resumes with
 * null. Its label strings are assigned once from the static initializer through initStrings, which
 * passes each one through decode.
 */
package app.devicecheck;

import com.netflix.mediaclient.Log;
import com.netflix.nfgsdk.internal.storage.NgpStoreApi;

import app.platform.agent.SessionStore;

import a7.ServiceConfig;

import kotlin.coroutines.Continuation;

public final class DeviceIdFetchCallback implements DeviceIdStoreListener {
    static String logTag;
    public static char[] keyTable;
    static String tokenLabel;
    static String missingTokenMessage;
    static String elapsedLabel;
    static String blobLabel;
    static String idPrefix;
    static String idSuffix;
    /**
     * Set by the caller before the read starts; onResult subtracts it from the current time to log
     * the elapsed milliseconds.
     */
    final long startTimeMillis;
    final Continuation<String> coroutine;
    final AccountSession session;

    static {
        initStrings(false);
    }

    public DeviceIdFetchCallback(long startTimeMillis, AccountSession accountSession, Continuation<? super String> continuation) {
        this.startTimeMillis = startTimeMillis;
        this.session = accountSession;
        this.coroutine = (Continuation<String>) continuation;
    }

    /**
     * Passing true runs the false path first, so the same seven fields are assigned twice; either
     * way the end state is identical.
     */
    public static void initStrings(boolean z2) {
        if (z2) {
            initStrings(false);
        }
        logTag = decode("");
        idSuffix = decode("");
        blobLabel = decode("");
        elapsedLabel = decode("");
        missingTokenMessage = decode("");
        tokenLabel = decode("");
        idPrefix = decode("");
    }

    // XORs each char with a lazily generated key table.
    public static String decode(String str) {
        // The table is built on the first call and reused by every later call, including calls
        // from other classes; each entry lies in 0..62 because of the modulo.
        if (keyTable == null) {
            keyTable = new char[32767];
            int i = 3;
            for (int i2 = 0; i2 < 32767; i2++) {
                i = (i + (i ^ i2) + 60) % 63;
                keyTable[i2] = (char) i;
            }
        }
        char[] cArr = new char[str.length()];
        char[] charArray = str.toCharArray();
        for (int i3 = 0; i3 < str.length(); i3++) {
            // cArr starts zero-filled, so each output char is just the input char XOR the table
            // entry at the same index; input length must not exceed 32767, the table size.
            cArr[i3] = (char) (cArr[i3] + (charArray[i3] ^ keyTable[i3]));
        }
        return new String(cArr);
    }

    @Override
    public void onResult(NgpStoreApi.NgpDeviceIdStoreBlob ngpDeviceIdStoreBlob) {
        long elapsed = System.currentTimeMillis() - this.startTimeMillis;
        Log.debug(logTag, this.session.logPrefix + elapsedLabel + elapsed + blobLabel + ngpDeviceIdStoreBlob);
        // The blob is stored even when it is null, so SessionStore always holds the latest read
        // result.
        SessionStore.deviceIdBlob = ngpDeviceIdStoreBlob;
        // Only a null token takes the fallback; an empty token still resumes the coroutine,
        // whereas DeviceIdReadCallback.hasToken treats a blank token as missing.
        if ((ngpDeviceIdStoreBlob != null ? ngpDeviceIdStoreBlob.deviceIdToken : null) != null) {
            Log.debug(logTag, this.session.logPrefix + tokenLabel);
            this.coroutine.resumeWith(ngpDeviceIdStoreBlob.deviceIdToken);
            return;
        }
        Log.info(logTag, this.session.logPrefix + missingTokenMessage);
        // ssoId is built as idPrefix + package name + idSuffix before resuming with null, so it is
        // set by the time the caller sees that no token came back.
        ServiceConfig.ssoId = new StringBuilder(idPrefix).append(this.session.application.getPackageName()).append(idSuffix).toString();
        this.coroutine.resumeWith(null);
    }
}
