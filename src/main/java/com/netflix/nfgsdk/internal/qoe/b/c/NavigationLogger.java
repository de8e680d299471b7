/*
 * Contract for logging navigation: a Navigate action with a start and stop, navigation-level
 * sessions identified by numeric ids that can be started, stopped or cancelled, and lookup of an
 * exclusive session by name.
 */
package com.netflix.nfgsdk.internal.qoe.b.c;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.CommandValue;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.model.event.session.Session;

public interface NavigationLogger {
    Session getExclusiveSession(String type);

    void startNavigateAction(AppView appView, CommandValue commandValue, TrackingInfo trackingInfo);

    /**
     * Returns the id that callers later pass to stop or cancel the same session.
     */
    long startNavigationLevelSession(AppView appView, TrackingInfo trackingInfo);

    void stopNavigationLevelSession(Long sessionId);

    void cancelNavigationLevelSession(Long sessionId);

    void stopNavigateAction();
}
