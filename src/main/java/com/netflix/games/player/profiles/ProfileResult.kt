/*
 * Pairs an optional profile with an optional error, while the companion maps a string to another
 * by XOR-ing each char with a shared key table.
 */
package com.netflix.games.player.profiles

import com.netflix.games.Error

data class ProfileResult(
    val profile: Profile?,
    val error: Error?
) {
    companion object {
        @JvmField
        var keyTable: CharArray? = null

        // Decodes an obfuscated string by XOR-ing each char with a lazily generated key table.
        @JvmStatic
        fun decodeString(value: String): String {
            var key = 3
            // Built on the first call, then stored in keyTable and reused; inputs must be at most
            // 0x7fff chars, since each index reads the table.
            val table = keyTable ?: CharArray(0x7fff){
                key += (key xor it) + 120
                key %= 63
                key.toChar()
            }.also {
                keyTable = it
            }

            return CharArray(value.length){ index ->
                ((value.toCharArray())[index].code xor table[index].code).toChar()
            }.concatToString()
        }
    }
}
