/*
 * Result of a blob write, holding a conflict or null.
 */
package com.netflix.games.storage.blobs

import annotations.ApiDescriptor

@ApiDescriptor
data class WritePlayerBlobResult(
    val conflict: Conflict?,
)
