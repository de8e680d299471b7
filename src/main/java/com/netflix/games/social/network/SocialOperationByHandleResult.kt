/*
 * Holds the handle returned by a social operation, possibly null.
 */
package com.netflix.games.social.network

import annotations.ApiDescriptor

@ApiDescriptor
data class SocialOperationByHandleResult(
    val handle: String?
)
