/*
 * Adapts a feature-flags store read to a FeatureFlagsListener. isResponseValid accepts a blob only
 * when both the blob and its flags are non-null. onNgpStoreReadDone forwards whatever arrives,
 * including null, through onRead to the listener unchanged.
 */
package app.devicecheck;

import com.netflix.nfgsdk.internal.storage.NgpStoreApi;

public final class FeatureFlagsReadCallback implements NgpStoreApi.StoreReadCallback<NgpStoreApi.FeatureFlagsBlob> {
    final FeatureFlagsListener listener;

    public FeatureFlagsReadCallback(FeatureFlagsListener featureFlagsListener) {
        this.listener = featureFlagsListener;
    }

    public boolean hasFlags(NgpStoreApi.FeatureFlagsBlob featureFlagsBlob) {
        return (featureFlagsBlob != null ? featureFlagsBlob.flags : null) != null;
    }

    public void onRead(NgpStoreApi.FeatureFlagsBlob featureFlagsBlob) {
        this.listener.onResult(featureFlagsBlob);
    }

    @Override
    public boolean isResponseValid(NgpStoreApi.FeatureFlagsBlob response) {
        return hasFlags(response);
    }

    @Override
    public void onNgpStoreReadDone(NgpStoreApi.FeatureFlagsBlob response) {
        onRead(response);
    }
}
