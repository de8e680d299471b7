/*
 * Holds optional bytes and an optional timestamp string, giving them value semantics by comparing
 * and hashing array contents rather than array identity.
 */
package com.netflix.games.storage.blobs

import annotations.ApiDescriptor

/**
 * A container for a binary blob and additional metadata.
 */
@ApiDescriptor
open class BlobContainer @JvmOverloads constructor(
    val blob: ByteArray? = null,
    val serverSyncTimestamp: String? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as BlobContainer
        // Arrays compare by reference with ==, so contentEquals is needed here; two null blobs
        // count as equal.
        if (blob != null) {
            if (other.blob == null || !blob.contentEquals(other.blob)) return false
        } else if (other.blob != null) return false
        if (serverSyncTimestamp != other.serverSyncTimestamp) return false
        return true
    }

    override fun hashCode(): Int {
        var result = blob?.contentHashCode() ?: 0
        result = 31 * result + (serverSyncTimestamp?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {

        return buildString {
            append("blob=")
            // Renders the bytes as UTF-8 text; a null blob prints as null.
            append(blob?.toString(Charsets.UTF_8))
            append(", serverSyncTimestamp=")
            append(serverSyncTimestamp)
        }
    }
}
