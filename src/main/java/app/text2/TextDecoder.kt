/*
 * Shared string decoder for the text2 classes. Each input character is XORed with the entry at the
 * same index of a 32767-entry table, which is built on the first call and kept in decodeTable.
 */
package app.text2

class TextDecoder private constructor() {

    companion object {
        var decodeTable: CharArray? = null

        @JvmStatic
        fun decode(s: String): String {
            var k = 3
            val table = decodeTable ?: CharArray(32767).also { arr ->
                decodeTable = arr
                for (i in arr.indices) {
                    k = (k + (k xor i) + 75) % 63
                    arr[i] = k.toChar()
                }
            }
            val cs = CharArray(s.length)
            val chars = s.toCharArray()
            for (i in 0 until s.length) {
                // cs[i] is still zero at this point, so the stored value is just the XOR.
                cs[i] = ((cs[i].code + (chars[i].code xor table[i].code)))
                    .toChar()
            }
            return String(cs)
        }
    }
}
