/*
 * Client-logging kind of a cloud-save read.
 */
package com.netflix.cl.model.game

enum class CloudSaveReadType {
    getIds,
    readId,
}
