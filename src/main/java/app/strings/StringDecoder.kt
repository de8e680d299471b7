package app.strings

/**
 * Utility for decoding obfuscated strings using XOR cipher
 */
object StringDecoder {
    /**
     * Entries run from 0 to TABLE_SIZE - 1, so one entry covers one input position.
     */
    private const val TABLE_SIZE = 32767
    
    // XOR table implemented as a lazy initialized property
    private val xorTable: CharArray by lazy {
        val table = CharArray(TABLE_SIZE)
        var accumulator = 3
        
        for (i in 0 until TABLE_SIZE) {
            // Every term is non-negative, so each entry lies in 0..62 and XOR alters only a
            // character's low six bits.
            accumulator = (accumulator + ((accumulator xor i) + 69)) % 63
            table[i] = accumulator.toChar()
        }
        
        table
    }
    
    /**
     * Decode an obfuscated string using the same XOR algorithm that was used for encoding
     */
    fun decode(obfuscated: String): String {
        val result = CharArray(obfuscated.length)
        val inputArray = obfuscated.toCharArray()
        
        // Inputs longer than TABLE_SIZE index past the table and throw.
        for (i in obfuscated.indices) {
            result[i] = (inputArray[i].code xor xorTable[i].code).toChar()
        }
        
        return String(result)
    }
}
