/*
 * Client-logging value CloudSaveRequestStatus, written into event JSON by its name.
 */
package com.netflix.cl.model.game.mobile;

public enum CloudSaveRequestStatus {
    sent,
    received
}
