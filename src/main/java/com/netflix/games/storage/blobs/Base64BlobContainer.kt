/*
 * Decodes an optional Base64 string into the parent's blob; a null string leaves the blob null.
 */
package com.netflix.games.storage.blobs

import java.util.Base64

import annotations.ApiDescriptor

@ApiDescriptor
class Base64BlobContainer(
    serverSyncTimestamp: String? = null,
    val base64String: String?
) : BlobContainer(
    blob = base64String?.run {
        Base64.getDecoder().decode(this)
    },
    serverSyncTimestamp = serverSyncTimestamp
)
