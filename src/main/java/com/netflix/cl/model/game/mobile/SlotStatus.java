/*
 * Client-logging value SlotStatus, written into event JSON by its name.
 */
package com.netflix.cl.model.game.mobile;

public enum SlotStatus {
    local,
    remote,
    conflict
}
