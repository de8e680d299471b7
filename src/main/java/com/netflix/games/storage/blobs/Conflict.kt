/*
 * Pairs remote and local blob versions, exposed both as Java fields and through explicit getter
 * methods.
 */
package com.netflix.games.storage.blobs

import kotlin.jvm.JvmField

import annotations.ApiDescriptor

@ApiDescriptor
data class Conflict(
    @JvmField val remote: BlobContainer,
    @JvmField val local: BlobContainer
) {
    @JvmName("getLocal")
    fun getLocal(): BlobContainer = local

    @JvmName("getRemote")
    fun getRemote(): BlobContainer = remote
}
