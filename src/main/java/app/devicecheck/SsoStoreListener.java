/*
 * Receives the SSO blob from a store read; null is allowed.
 */
package app.devicecheck;

import com.netflix.nfgsdk.internal.storage.NgpStoreApi;

import org.jetbrains.annotations.Nullable;

public interface SsoStoreListener {
    void onResult(@Nullable NgpStoreApi.NgpSsoStoreBlob ngpSsoStoreBlob);
}
