/*
 * An event that lasts: Logger.startSession gives it its id, and it stays open until it is ended
 * or canceled. While open, its id is attached to every event logged.
 */
package com.netflix.cl.model.event.session;

import com.netflix.cl.model.event.Event;

public abstract class Session extends Event {
    protected Session() {
        addContextType("Session");
    }
}
