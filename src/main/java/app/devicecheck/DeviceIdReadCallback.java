/*
 * Adapts a device-id store read to a DeviceIdStoreListener. The store asks isResponseValid, which
 * accepts a blob only when its token is non-blank. onNgpStoreReadDone then passes the blob, which
 * may be null, through onRead to the listener unchanged.
 */
package app.devicecheck;

import com.netflix.mediaclient.util.TextUtil;
import com.netflix.nfgsdk.internal.storage.NgpStoreApi;

public final class DeviceIdReadCallback implements NgpStoreApi.StoreReadCallback<NgpStoreApi.NgpDeviceIdStoreBlob> {
    final DeviceIdStoreListener listener;

    public DeviceIdReadCallback(DeviceIdStoreListener deviceIdStoreListener) {
        this.listener = deviceIdStoreListener;
    }

    public boolean hasToken(NgpStoreApi.NgpDeviceIdStoreBlob ngpDeviceIdStoreBlob) {
        // A null blob, a null token, or an empty or whitespace-only token all count as having no
        // token.
        return !TextUtil.isBlank(ngpDeviceIdStoreBlob != null ? ngpDeviceIdStoreBlob.deviceIdToken : null);
    }

    @Override
    public boolean isResponseValid(NgpStoreApi.NgpDeviceIdStoreBlob ngpDeviceIdStoreBlob) {
        return hasToken(ngpDeviceIdStoreBlob);
    }

    public void onRead(NgpStoreApi.NgpDeviceIdStoreBlob ngpDeviceIdStoreBlob) {
        this.listener.onResult(ngpDeviceIdStoreBlob);
    }

    @Override
    public void onNgpStoreReadDone(NgpStoreApi.NgpDeviceIdStoreBlob response) {
        onRead(response);
    }
}
