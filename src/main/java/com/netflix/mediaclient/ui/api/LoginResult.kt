/*
 * Holds a login outcome as a Status plus an optional profile id and name. The companion sets its
 * text fields at class load through decodeString, which the other result classes also call, so all
 * of them share one key table built on the first call.
 */
package com.netflix.mediaclient.ui.api

import com.netflix.mediaclient.android.app.Status

data class LoginResult(
    val status: Status,
    val profileId: String?,
    val name: String?
) {

    companion object {
        lateinit var statusParamName: String
        lateinit var toStringPrefix: String
        lateinit var statusProfileSeparator: String
        lateinit var profileNameSeparator: String

        init {
            initLoginStrings(false)
        }

        /**
         * Passing true runs the assignments twice, since the nested call passes false and so
         * recurses only one level.
         */
        fun initLoginStrings(firstTime:Boolean) {
            if (firstTime) {
                initLoginStrings(false)
            }
            profileNameSeparator = decodeString("")
            statusParamName = decodeString("")
            statusProfileSeparator = decodeString("")
            toStringPrefix = decodeString("")
        }

        /**
         * Null until the first decodeString call, then reused by every later call from any class.
         */
        var decodeKeyTable: CharArray? = null

        // XORs each character with a lazily built key table
        fun decodeString(string: String): String {
            if (decodeKeyTable == null) {
                // One key char per position, 32767 in all; each value lands in 0..62 because the
                // sum before the modulo is never negative.
                val toStringKey = CharArray(Short.MAX_VALUE.toInt())

                var i = 3
                for (j in toStringKey.indices) {
                    i = (i + ((i xor j) + 28)) % 63
                    toStringKey.set(j, i.toChar())
                }
                decodeKeyTable = toStringKey
            }
            val k = string.length
            val resultDecoded = CharArray(k)
            val c = string.toCharArray()
            for (i in string.indices) {
                // The slot starts as the zero char, so adding gives just c xor key at that
                // position; applying the same key twice returns the input.
                resultDecoded[i] =
                    resultDecoded[i] + (c[i].code xor decodeKeyTable!![i].code)
            }
            return resultDecoded.concatToString()
        }
    }

    override fun toString() =
        "$toStringPrefix$status$statusProfileSeparator$profileId$profileNameSeparator" +
                "$name)"
}
