/*
 * Adapts an SSO store read to an SsoStoreListener. It logs the key, the elapsed time and the blob
 * before forwarding the blob. isResponseValid accepts only a blob with a non-blank ssoToken.
 * onNgpStoreReadDone passes whatever arrives, null included, to onRead.
 */
package app.devicecheck;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.util.TextUtil;
import com.netflix.nfgsdk.internal.storage.NgpStoreApi;

public final class SsoReadCallback implements NgpStoreApi.StoreReadCallback<NgpStoreApi.NgpSsoStoreBlob> {
    static String logTag;
    static String readDoneFormat;
    /**
     * Set by the caller when the read starts; for example, a read started at 1000 and finished at
     * 1250 logs 250 ms.
     */
    final long startTimeMillis;
    final SsoStoreListener listener;
    final String ssoKey;

    static {
        initStrings(false);
    }

    public boolean hasSsoToken(NgpStoreApi.NgpSsoStoreBlob ngpSsoStoreBlob) {
        // A null blob, a null token, or an empty or whitespace-only token all fail this check.
        return !TextUtil.isBlank(ngpSsoStoreBlob != null ? ngpSsoStoreBlob.ssoToken : null);
    }

    public static void initStrings(boolean z) {
        if (z) {
            initStrings(false);
        }
        logTag = DeviceIdFetchCallback.decode("");
        readDoneFormat = DeviceIdFetchCallback.decode("");
    }

    @Override
    public boolean isResponseValid(NgpStoreApi.NgpSsoStoreBlob response) {
        return hasSsoToken(response);
    }

    public void onRead(NgpStoreApi.NgpSsoStoreBlob ngpSsoStoreBlob) {
        // The arguments are the key, the elapsed milliseconds boxed as Long, then the blob; this
        // order must match the placeholders in readDoneFormat.
        Log.infoFormat(logTag, readDoneFormat, new Object[]{this.ssoKey, Long.valueOf(System.currentTimeMillis() - this.startTimeMillis), ngpSsoStoreBlob});
        this.listener.onResult(ngpSsoStoreBlob);
    }

    public SsoReadCallback(long startTimeMillis, String ssoKey, SsoStoreListener ssoStoreListener) {
        this.startTimeMillis = startTimeMillis;
        this.ssoKey = ssoKey;
        this.listener = ssoStoreListener;
    }

    @Override
    public void onNgpStoreReadDone(NgpStoreApi.NgpSsoStoreBlob response) {
        onRead(response);
    }
}
