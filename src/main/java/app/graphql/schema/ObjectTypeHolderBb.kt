/*
 * Exposes ObjectTypeConstantsCb's ObjectType and XOR-transforms strings against a key table built
 * once and cached in keyTable.
 */
package app.graphql.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeHolderBb {

    /**
     * Null until the first decodeString call fills it, then reused by every later call.
     */
    var keyTable: CharArray? = null

  public fun getObjectType(): ObjectType = ObjectTypeConstantsCb.type

    // XORs each character with a lazily generated key table
    fun decodeString(str: String): String {
        val key: Int = 3
        if (keyTable == null) {
            keyTable = CharArray(0x7FFF)
            var i = 0
            var tmp = key
            while (i < 0x7FFF) {
                // Each entry depends on the previous one, so the table is built in index order;
                // the modulo keeps every entry below 63.
                tmp = (16 + (i xor tmp) + tmp) % 0x3F
                keyTable!![i] = tmp.toChar()
                ++i
            }
        }

        val decoded = CharArray(str.length)
        val chars = str.toCharArray()

        for (i in chars.indices) {
            // Inputs longer than 0x7FFF characters index past the table and throw; running the
            // output through again restores the input.
            decoded[i] = (chars[i].code xor keyTable!![i].code).toChar()
        }
        return String(decoded)
    }
}
