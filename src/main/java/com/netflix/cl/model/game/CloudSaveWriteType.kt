/*
 * Client-logging kind of a cloud-save write.
 */
package com.netflix.cl.model.game

enum class CloudSaveWriteType {
    saveSlot,
    deleteSlot,
}
