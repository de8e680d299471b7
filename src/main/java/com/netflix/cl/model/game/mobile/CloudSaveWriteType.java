/*
 * Client-logging value CloudSaveWriteType, written into event JSON by its name.
 */
package com.netflix.cl.model.game.mobile;

public enum CloudSaveWriteType {
    saveSlot,
    deleteSlot,
    resolveSlotRemote,
    resolveSlotLocal
}
