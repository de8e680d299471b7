/*
 * Pairs a cloud save status with the slot ids it returned.
 */
package com.netflix.nfgsdk.internal.cloudsave.response

import com.netflix.android.api.zenvadex.ZenvaDexStatus

data class SlotIdsResponse (
    val responseStatus: ZenvaDexStatus,
    val slotIds: List<String>
)
