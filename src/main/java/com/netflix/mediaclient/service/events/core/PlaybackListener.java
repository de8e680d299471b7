/*
 * Contract for receiving events, toggling an active flag, and queueing EventData, optionally for
 * immediate handling.
 */
package com.netflix.mediaclient.service.events.core;

import com.netflix.mediaclient.service.events.data.Event;
import com.netflix.mediaclient.service.events.data.EventData;

public interface PlaybackListener {

    void onEvent(Event event);

    void setActive(boolean active);

    void enqueue(EventData session, boolean immediately);

}
