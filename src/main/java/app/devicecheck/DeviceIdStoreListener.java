/*
 * Receives the device-id blob from a store read; null is allowed.
 */
package app.devicecheck;

import com.netflix.nfgsdk.internal.storage.NgpStoreApi;

import org.jetbrains.annotations.Nullable;

public interface DeviceIdStoreListener {
    void onResult(@Nullable NgpStoreApi.NgpDeviceIdStoreBlob ngpDeviceIdStoreBlob);
}
