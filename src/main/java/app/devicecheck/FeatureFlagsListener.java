/*
 * Receives the feature-flags blob from a store read; null is allowed.
 */
package app.devicecheck;

import com.netflix.nfgsdk.internal.storage.NgpStoreApi;

import org.jetbrains.annotations.Nullable;

public interface FeatureFlagsListener {
    void onResult(@Nullable NgpStoreApi.FeatureFlagsBlob featureFlagsBlob);
}
