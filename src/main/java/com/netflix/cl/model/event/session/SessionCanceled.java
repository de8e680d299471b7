/*
 * The end of a session that did not complete.
 */
package com.netflix.cl.model.event.session;

public class SessionCanceled extends SessionEnded {
    public SessionCanceled(Session session) {
        super(session);
        addContextType("SessionCanceled");
    }
}
