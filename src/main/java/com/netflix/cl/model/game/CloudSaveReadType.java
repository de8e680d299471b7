/*
 * Client-logging value CloudSaveReadType, written into event JSON by its name.
 */
package com.netflix.cl.model.game;

public enum CloudSaveReadType {
    getIds,
    readId
}
