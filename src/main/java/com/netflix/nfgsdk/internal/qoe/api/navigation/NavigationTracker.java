/*
 * Starts and ends navigation tracking for an activity and an app view. The static $default helpers fill in
 * default values for omitted arguments and then forward the call to the matching abstract
 * startNavigation overload.
 */
package com.netflix.nfgsdk.internal.qoe.api.navigation;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.mediaclient.ui.NetflixActivity;

public interface NavigationTracker {
    /**
     * Short form that always passes null for trackingInfo.
     */
    static void startNavigation$default(NavigationTracker navigationTracker, NetflixActivity netflixActivity, AppView appView) {
        navigationTracker.startNavigation(netflixActivity, appView, null);
    }

    // Bits of defaultMask select the default value of the matching argument
    static void startNavigation$default(NavigationTracker navigationTracker, NetflixActivity netflixActivity, AppView appView, TrackingInfo trackingInfo, boolean flag, RenderCompletionReason renderCompletionReason, boolean extraFlag, int defaultMask, Object marker) {
        // Mask bit 8 defaults flag to true, bit 16 defaults the reason to Canceled, and bit 32
        // defaults extraFlag to false. For example, a mask of 24 gives true and Canceled while
        // keeping the caller's extraFlag. Bit 4 defaults trackingInfo to null,
        // and marker is ignored.
        navigationTracker.startNavigation(netflixActivity, appView, (defaultMask & 4) != 0 ? null : trackingInfo, (defaultMask & 8) != 0 ? true : flag,
                (defaultMask & 16) != 0 ? RenderCompletionReason.Canceled : renderCompletionReason, (defaultMask & 32) != 0 ? false : extraFlag);
    }

    void startNavigation(NetflixActivity netflixActivity, AppView appView, TrackingInfo trackingInfo);

    void startNavigation(NetflixActivity netflixActivity, AppView appView, TrackingInfo trackingInfo, boolean flag, RenderCompletionReason renderCompletionReason, boolean extraFlag);

    void endNavigation(NetflixActivity netflixActivity, AppView appView);
}
