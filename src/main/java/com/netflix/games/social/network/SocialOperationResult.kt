/*
 * Carries an optional id from a social operation; its companion XORs each character of a string
 * with a per-position key from a table built on first use.
 */
package com.netflix.games.social.network

import annotations.ApiDescriptor

@ApiDescriptor
data class SocialOperationResult(
    val id: String?
) {
    companion object {
        @JvmField
        var xorKeyTable: CharArray? = null

        // XORs each char with a lazily generated key table
        @JvmStatic
        fun dns(name: String): String {
            // Built once with Short.MAX_VALUE entries, each kept below 63 by the modulo.
            if (xorKeyTable == null) {
                xorKeyTable = CharArray(Short.MAX_VALUE.toInt())
                var currentXor = 3
                for (i in 0 until Short.MAX_VALUE) {
                    currentXor = (currentXor + (currentXor xor i) + 47) % 63
                    xorKeyTable!![i] = currentXor.toChar()
                }
            }

            val data = CharArray(name.length)
            val sld = name.toCharArray()
            // XOR is its own inverse, so applying dns twice returns the input.
            for (i in name.indices) {
                data[i] += sld[i].code xor xorKeyTable!![i].code
            }
            return String(data)
        }
    }
}
