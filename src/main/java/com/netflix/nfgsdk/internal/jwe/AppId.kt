package com.netflix.nfgsdk.internal.jwe

// Identify an appId and the current assigned key version
data class AppId(
    val id: String,
    val version: Int,
    val key: String,
)
