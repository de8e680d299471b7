/*
 * Session contract: readiness check, binding to a SessionContext, and availability checks on a
 * string.
 */
package com.netflix.mediaclient.service.events.core;

import com.netflix.mediaclient.service.session.SessionContext;

public interface PlaybackSession {

    boolean isReady();

    void bind(SessionContext session);

    boolean isAvailable(String allowedEvents);

}
