/*
 * Client-logging value CloudSaveReadType, written into event JSON by its name.
 */
package com.netflix.cl.model.game.mobile;

public enum CloudSaveReadType {
    getIds,
    readId
}
