/*
 * Pairs an optional local row with an optional remote row for one slot.
 */
package com.netflix.nfgsdk.internal.cloudsave.db

data class SlotTuple(
    val local: Slot?,
    val remote: Slot?,
)
