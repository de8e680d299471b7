/*
 * Holds a profile identifier, label and icon, and supplies the shared character-table decoder that
 * every class in this package uses to fill its string constants. The companion's init runs
 * initStrings once, which fills toString's three text pieces through decode. The decoder builds
 * its lookup table on the first decode call and stores it in decodeTable, so later calls from any
 * class reuse it.
 */
package auth.signin

data class Credentials(val profileGuid: String, val label: String, val profileIcon: String) {

    override fun toString(): String =
        StringBuilder(prefix).append(profileGuid).append(firstSeparator).append(label).append(secondSeparator)
            .append(profileIcon).append('}').toString()

    companion object {
        // Public and shared: any decode call fills it when it is null, and assigning null here
        // makes the next call rebuild the same table.
        var decodeTable: CharArray? = null

        private lateinit var prefix: String
        private lateinit var firstSeparator: String
        private lateinit var secondSeparator: String

        init {
            initStrings(false)
        }

        // Passing true runs the assignments twice; the resulting values match a single run because
        // decode is deterministic.
        fun initStrings(twice: Boolean) {
            if (twice) initStrings(false)
            prefix = decode("")
            firstSeparator = decode("")
            secondSeparator = decode("")
        }

        // Each output char is the input char XORed with the table entry at the same position, so
        // input longer than 32767 chars throws ArrayIndexOutOfBoundsException.
        fun decode(s: String): String {
            var seed = 3
            var table = decodeTable
            // The lookup table is built once, on first use
            if (table == null) {
                table = CharArray(32767)
                decodeTable = table
                var index = 0
                while (index < 32767) {
                    // Every entry falls in 0..62 because of the modulo 63.
                    seed = (seed + (seed xor index) + 87) % 63
                    table[index] = seed.toChar()
                    index++
                }
            }
            val result = CharArray(s.length)
            val chars = s.toCharArray()
            var index = 0
            while (index < s.length) {
                result[index] = (result[index].toInt() + (chars[index].toInt() xor table[index].toInt())).toChar()
                index++
            }
            return String(result)
        }
    }
}
