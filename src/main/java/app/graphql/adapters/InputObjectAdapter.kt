/*
 * Apollo adapter for an input type that works in neither direction: reading always throws the
 * error built by AdapterErrors.illegalState, and writing first passes the value to
 * ValueChecker.check. It also has its own decode, which XORs each character of a string with the
 * matching entry of a table that is filled on first use and kept in decodeTable.
 */
package app.graphql.adapters

import app.common.ValueChecker
import app.graphql.errors.AdapterErrors
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object InputObjectAdapter : Adapter<Any> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any =
        throw AdapterErrors.illegalState(
            reader, "reader", customScalarAdapters,
            "customScalarAdapters", "Input type used in output position"
        )

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
        ValueChecker.check(value)
        // There is never a value to write, so this always fails.
        throw NullPointerException()
    }

    var decodeTable: CharArray? = null

    @JvmStatic
    fun decode(s: String): String {
        var k = 3
        // The modulo keeps every entry within 0..62. An input longer than the table's 32767
        // entries would index past its end.
        val table = decodeTable ?: CharArray(32767).also { arr ->
            decodeTable = arr
            for (i in arr.indices) {
                k = (k + (k xor i) + 105) % 63
                arr[i] = k.toChar()
            }
        }
        val cs = CharArray(s.length)
        val chars = s.toCharArray()
        for (i in 0 until s.length) {
            cs[i] = ((cs[i].code + (chars[i].code xor table[i].code))).toChar()
        }
        return String(cs)
    }
}
