/*
 * Carries an optional Conflict from a delete; its companion XORs each character of a string
 * against a shared, lazily generated table.
 */
package com.netflix.games.storage.blobs

import annotations.ApiDescriptor

@ApiDescriptor
data class DeletePlayerBlobResult(
    val conflict: Conflict?,
) {
    companion object {
        @JvmField
        var xorKeyTable: CharArray? = null

        @JvmStatic
        fun decryptString(str: String): String {
            var table = xorKeyTable
            if (table == null) {
                // Built once on the first call and reused afterwards; inputs longer than its 32767
                // entries overrun it.
                table = CharArray(32767)
                xorKeyTable = table
                var lastValue = 3
                for (index in table.indices) {
                    lastValue = ((lastValue) + (lastValue xor (index)) + 24) % 63
                    table[index] = lastValue.toChar()
                }
            }
            val result = CharArray(str.length)
            val strValue = str.toCharArray()
            for (index in strValue.indices) {
                // Result chars start at zero, so each becomes the input code XOR the table code.
                result[index] = result[index] + (strValue[index].code xor table[index].code)
            }
            return String(result)
        }
    }
}
