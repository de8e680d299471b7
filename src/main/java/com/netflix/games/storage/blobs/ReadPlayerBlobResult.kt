/*
 * Pairs the blob that was read with any conflict found.
 */
package com.netflix.games.storage.blobs

import annotations.ApiDescriptor

@ApiDescriptor
data class ReadPlayerBlobResult(
    val blobContainer: BlobContainer,
    val conflict: Conflict?
)
