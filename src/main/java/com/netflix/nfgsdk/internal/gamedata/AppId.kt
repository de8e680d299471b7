/*
 * Holds a parsed app identifier with its integer version and key.
 */
package com.netflix.nfgsdk.internal.gamedata

data class AppId(
    val id: String,
    val version: Int,
    val key: String,
)
