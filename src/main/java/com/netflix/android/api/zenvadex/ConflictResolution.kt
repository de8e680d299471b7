package com.netflix.android.api.zenvadex

import kotlin.jvm.JvmField

/**
 * Remote and local versions of a slot in conflict.
 */
data class ConflictResolution(
    @JvmField val remote: SlotInfo,
    @JvmField val local: SlotInfo
)
