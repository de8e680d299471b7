package com.netflix.games.progression.achievements

/**
 * Representation of an Achievement.
 *
 * This class is a way for API clients to get basic information about an achievement
 * but does not support getting detailed information.
 */
data class Achievement(
    @JvmField val name: String,
    @JvmField val isLocked: Boolean
) {
    @JvmName("getName")
    fun getName(): String = name

    @JvmName("isLocked")
    fun isLocked(): Boolean = isLocked

    companion object {
        @JvmField
        var keyTable: CharArray? = null

        // Decodes an obfuscated string by XOR-ing each char with a lazily generated key table.
        @JvmStatic
        fun decodeString(value: String): String {
            var key = 3
            // Step 84 instead of ProfileResult's 120, so this table differs and is cached
            // separately.
            val table = keyTable ?: CharArray(0x7fff){
                key += (key xor it) + 84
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
