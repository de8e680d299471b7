/*
 * Client-logging value CloudSaveWriteType, written into event JSON by its name.
 */
package com.netflix.cl.model.game;

public enum CloudSaveWriteType {
    deleteSlot,
    saveSlot,
    resolveSlotRemote,
    resolveSlotLocal
}
