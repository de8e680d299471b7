/*
 * Turns an encoded string back into text by XORing each character with a lazily built table. The
 * table's 0x7FFF entries come from a running state reduced mod 63; the same scheme appears
 * elsewhere with a different added constant.
 */
package app.icon

object StringDecoder {
    private var keyTable: CharArray? = null

    fun decode(encoded: String): String {
        val table = getOrInitTable()

        val result = CharArray(encoded.length)
        val input = encoded.toCharArray()

        for (i in encoded.indices) {
            // XOR with key table, then add the result
            result[i] += (input[i].code xor table[i].code)
        }

        return String(result)
    }

    private fun getOrInitTable(): CharArray {
        var table = keyTable
        if (table == null) {
            // Built once and cached in keyTable. Later calls reuse it, and inputs longer than its
            // length cannot be decoded.
            table = CharArray(0x7FFF)
            keyTable = table

            var state = 3
            for (i in 0 until 0x7FFF) {
                state = (state + (state xor i) + 46) % 63
                table[i] = state.toChar()
            }
        }
        return table
    }
}
