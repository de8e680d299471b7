/*
 * Holds a slot's optional raw data and server sync timestamp; the deprecated methods return the
 * same properties for callers still using method-call syntax.
 */
package com.netflix.android.api.zenvadex

/**
 * Definition of a slot used on [ZenvaDex] functions.
 */

open class SlotInfo @JvmOverloads constructor(
    val dataBytes: ByteArray? = null,
    val serverSyncTimestamp: String? = null
) {
    @Deprecated(
        message = "Replace with dataBytes.",
        replaceWith = ReplaceWith("dataBytes"),
        level = DeprecationLevel.WARNING
    )
    /**
     * The JvmName gives Java callers dataBytes() alongside the property getter getDataBytes().
     */
    @JvmName("dataBytes")
    fun dataBytes(): ByteArray? = dataBytes

    @Deprecated(
        message = "Replace with serverSyncTimestamp.",
        replaceWith = ReplaceWith("serverSyncTimestamp"),
        level = DeprecationLevel.WARNING
    )
    @JvmName("serverSyncTimestamp")
    fun serverSyncTimestamp(): String? = serverSyncTimestamp
}
