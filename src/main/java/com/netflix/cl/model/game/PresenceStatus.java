/*
 * Client-logging value PresenceStatus, written into event JSON by its name.
 */
package com.netflix.cl.model.game;

public enum PresenceStatus {
    online,
    notAvailable
}
