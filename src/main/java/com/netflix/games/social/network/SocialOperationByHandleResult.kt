package com.netflix.games.social.network

import q.ApiDescriptor

@ApiDescriptor
data class SocialOperationByHandleResult(
    val handle: String?
)
