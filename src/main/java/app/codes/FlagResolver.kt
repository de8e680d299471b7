/*
 * Maps an integer code to a StatusCode2 constant, returning DEFAULT when none matches. The
 * companion's decode XORs each character of a string with the same index of a table that is filled
 * once and then cached.
 */
package app.codes

class FlagResolver private constructor() {

    /**
     * Scans values() in declaration order, so if two constants share a code the first one wins.
     */
    fun fromCode(code: Int): StatusCode2 =
        StatusCode2.values().firstOrNull { it.code == code } ?: StatusCode2.DEFAULT

    companion object {
        fun decode(s: String): String {
            var k = 3
            val table = decodeTable ?: CharArray(32767).also { arr ->
                decodeTable = arr
                for (i in arr.indices) {
                    k = (k + (k xor i) + 56) % 63
                    arr[i] = k.toChar()
                }
            }
            val out = CharArray(s.length)
            val chars = s.toCharArray()
            for (i in 0 until s.length) {
                out[i] = ((out[i].code + (chars[i].code xor table[i].code)))
                    .toChar()
            }
            return String(out)
        }
        var decodeTable: CharArray? = null
    }
}
