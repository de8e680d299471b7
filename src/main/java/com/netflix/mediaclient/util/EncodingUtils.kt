/*
 * Base64 text of bytes and back, as the service sends keys and tokens.
 */
package com.netflix.mediaclient.util

import android.util.Base64

object EncodingUtils {
    @JvmStatic
    fun decode(text: String?): ByteArray = Base64.decode(text.orEmpty(), Base64.NO_WRAP)

    @JvmStatic
    fun encode(bytes: ByteArray?): String = Base64.encodeToString(bytes ?: ByteArray(0), Base64.NO_WRAP)
}
