package com.netflix.android.api.zenvadex

import java.util.Base64

/**
 * Extension of SlotInfo that exposes base64 string data directly.
 *
 * @param base64String Base64 encoded byte[] data.
 */

class ExtendedSlotInfo @JvmOverloads constructor(
    timestamp: String? = null,
    val base64String: String?,
) : SlotInfo(
    base64String?.let { Base64.getDecoder().decode(it) },
    timestamp
) {
    @Deprecated(
        message = "Replace with base64String.",
        replaceWith = ReplaceWith("base64String"),
        level = DeprecationLevel.WARNING
    )
    // The explicit JvmName gives Java a base64String() method beside the generated
    // getBase64String().
    @JvmName("base64String")
    fun base64String(): String? = base64String
}
