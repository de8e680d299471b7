/*
 * A successful ResultInfo that holds a name and a value and always reports StatusCode.OK. Equality
 * and hashing use both fields. The companion fills its formatting strings at class load through
 * decryptString, which GraphQLFetcher and StatusResult also call for their own strings.
 */
package graphql.result

import com.netflix.mediaclient.StatusCode

/**
 * GraphQLFetcher builds it with the access token as name and the base64 nonce as value.
 */
class DataResult(private val name: String, private val value: String) : ResultInfo {

    override fun getStatus(): StatusCode {
        return StatusCode.OK
    }

    override fun getName(): String {
        return name
    }

    override fun getValue(): String {
        return value
    }

    override fun toString(): String {
        // The output is prefix, name, separator, value and ')'. The companion init sets these
        // lateinit strings when the class loads, before any toString call.
        return StringBuilder(prefix)
            .append(name)
            .append(separator)
            .append(value)
            .append(')').toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DataResult) return false

        if (name != other.name) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        // This combines both fields with the usual 31 multiplier, matching equals.
        var result = name.hashCode()

        result = result * 31 + value.hashCode()

        return result
    }

    companion object {
        private lateinit var contentType: String

        private lateinit var prefix: String

        private lateinit var parameterName: String

        private lateinit var separator: String

        @JvmField
        var keyTable: CharArray? = null

        // Decodes a string by XOR-ing each char with a lazily generated key table.
        @JvmStatic
        fun decryptString(s: String): String {
            var key = 3
            if (keyTable == null) {
                keyTable = CharArray(32767)
                for (i in 0..32766) {
                    // Each key is derived from the previous key and the index, and the % 63 keeps
                    // it in 0..62.
                    key = (key + (key xor i) + 104) % 63
                    keyTable!![i] = key.toChar()
                }
            }
            val charArray = CharArray(s.length)
            val charArray2 = s.toCharArray()
            for (i2 in 0 until s.length) {
                // Each output char is the input char XORed with the table entry at the same index.
                // charArray starts zeroed, so the addition adds nothing. Inputs longer than 32767
                // chars would index past the table and throw.
                charArray[i2] = (charArray[i2].toInt() + (charArray2[i2].toInt() xor keyTable!![i2].toInt())).toChar()
            }
            return String(charArray)
        }

        init {
            initStrings(false)
        }

        @JvmStatic
        fun initStrings(reinitialize: Boolean) {
            // With true, the assignments run once through the nested call and then once more
            // below.
            if (reinitialize) {
                initStrings(false)
            }
            contentType = decryptString("")
            prefix = decryptString("")
            parameterName = decryptString("")
            separator = decryptString("")
        }
    }
}
