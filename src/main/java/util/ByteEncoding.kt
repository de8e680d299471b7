/*
 * Key bytes as Base64 text and back (EncodingUtils does the work); format gives the text of bytes
 * in a toString.
 */
package util

import com.netflix.mediaclient.util.EncodingUtils

object ByteEncoding {
    @JvmStatic
    fun decode(text: String?): ByteArray = EncodingUtils.decode(text)

    @JvmStatic
    fun encode(bytes: ByteArray?): String = EncodingUtils.encode(bytes)

    @JvmStatic
    fun format(bytes: ByteArray?): String = EncodingUtils.encode(bytes)
}
