/*
 * Client-logging value SlotStatus, written into event JSON by its name.
 */
package com.netflix.cl.model.game;

public enum SlotStatus {
    conflict,
    local,
    remote
}
