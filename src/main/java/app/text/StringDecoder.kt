/*
 * Decodes a string by XOR-ing each character with the key character at the same index. The table
 * follows the same recurrence as the social decoder but adds 104 instead of 66.
 */
package app.text

/**
 * Decodes strings by XOR with a lazily built key table.
 */
object StringDecoder {

    @JvmField
    var keyTable: CharArray? = null

    @JvmStatic
    fun xorDecode(s: String): String {
        var seed = 3
        // The 32767-entry table is built once. Each step reduces modulo 63, so every entry lies in
        // 0..62.
        if (keyTable == null) {
            var x = 0
            val keyTable1 = CharArray(32767)
            while (x < 32767) {
                seed = (seed + (seed xor x) + 104) % 63
                keyTable1[x] = seed.toChar()
                x++
            }
            keyTable = keyTable1
        }
        val encoded = s.toCharArray()
        val chars = CharArray(s.length)
        for (i in s.indices) {
            // The slot starts at zero, so each output character is the XOR of the input character
            // and the key character.
            chars[i] = chars[i] + (encoded[i].code xor keyTable!![i].code)
        }
        return String(chars)
    }
}
