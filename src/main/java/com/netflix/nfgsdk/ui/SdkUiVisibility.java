/*
 * Whether one of the SDK's own screens is showing, and the listeners told when the first of them
 * comes up and when the last goes away (the platform's AppVisibilityTracker counts them).
 */
package com.netflix.nfgsdk.ui;

public interface SdkUiVisibility {
    interface SdkUiListener {
        void onSdkUiVisible();

        void onSdkUiHidden();
    }

    void addSdkUiListener(SdkUiListener listener);

    boolean isSdkUiVisible();
}
