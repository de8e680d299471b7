/*
 * Holds a leaderboard's name and entry count, plus a static helper that restores text by XORing
 * each character with a key table built once and shared across calls.
 */
package com.netflix.games.progression.leaderboards

/**
 * Represents leaderboard info
 * @property name name of the leaderboard
 * @property entryCount number of entries on this leaderboard
 */
data class LeaderboardInfo(
    val name: String,
    val entryCount: Int
) {
    companion object {
        @JvmField
        var decodeTable: CharArray? = null

        @JvmStatic
        fun decodeString(encodedString: String): String {
            var code = 3
            // The table is filled only on the first call, each value derived from the previous one
            // modulo 63.
            if (decodeTable == null) {
                val myArray = CharArray(32767)

                for (i in myArray.indices) {
                    code = (code + (code xor i) + 52) % 63
                    myArray[i] = code.toChar()
                }

                decodeTable = myArray
            }
            val myResult = CharArray(encodedString.length)
            val s = encodedString.toCharArray()


            for (i in encodedString.indices) {
                // Output chars start at zero, so each equals the input char XOR the table char at
                // its index; inputs must not exceed 32767 characters.
                myResult[i] = myResult[i] + (s[i].code xor decodeTable!![i].code)
            }
            return String(myResult)
        }
    }
}
