/*
 * Holds one queued request: the owning profile and slot, an optional Base64 payload, a local
 * timestamp in milliseconds, a request UUID, an integer type and a sequential id. The equals,
 * hashCode and toString methods are written out by hand and cover every property.
 */
package com.netflix.nfgsdk.internal.zenvadex.queue.db

/**
 * sequentialId defaults to 0 and is mutable, so it can be assigned after construction.
 */
class RequestEntry(
    var sequentialId: Long = 0L,

    val profileGuid: String,

    val slotId: String,

    val base64Content: String?,

    val localSystemTimeMs: Long,

    val requestUuid: String,

    val type: Int,
) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RequestEntry) return false

    // Entries with the same content but different ids are unequal. For example, an entry with id 0
    // does not equal a copy with id 5.
    if (sequentialId != other.sequentialId) return false
    if (profileGuid != other.profileGuid) return false
    if (slotId != other.slotId) return false
    if (base64Content != other.base64Content) return false
    if (localSystemTimeMs != other.localSystemTimeMs) return false
    if (requestUuid != other.requestUuid) return false
    if (type != other.type) return false

    return true
  }

  override fun hashCode(): Int {
    var result = sequentialId.hashCode()
    result = 31 * result + profileGuid.hashCode()
    result = 31 * result + slotId.hashCode()
    // A null payload adds 0, which stays consistent with equals treating two nulls as equal.
    result = 31 * result + (base64Content?.hashCode() ?: 0)
    result = 31 * result + localSystemTimeMs.hashCode()
    result = 31 * result + requestUuid.hashCode()
    result = 31 * result + type.hashCode()
    return result
  }

  override fun toString(): String {
    // The output includes the full payload text.
    return "RequestEntry(sequentialId=$sequentialId, profileGuid=$profileGuid, slotId=$slotId" +
        ", base64Content=$base64Content, localSystemTimeMs=$localSystemTimeMs, requestUuid=$requestUuid" +
        ", type=$type)"
  }

}
