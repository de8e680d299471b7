/*
 * Holds a session id string that can be read, replaced or cleared.
 */
package com.netflix.nfgsdk.internal.gamesession;

public interface SessionIdHolder {

    String getSessionId();

    void setSessionId(String sessionId);

    void clear();
}
