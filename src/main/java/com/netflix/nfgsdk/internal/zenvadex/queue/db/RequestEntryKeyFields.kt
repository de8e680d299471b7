/*
 * Bundles four fields; as a data class, equality and hashing compare all four.
 */
package com.netflix.nfgsdk.internal.zenvadex.queue.db

internal data class RequestEntryKeyFields(
    val profileGuid: String,
    val slotId: String,
    val requestUuid: String,
    val type: Int,
)
