/*
 * An Event carrying a name, a timestamp, a JSON payload and an EventKey, with value equality over
 * all four. Its companion also holds decryptString, which each companion shown here calls at init
 * to fill the prefix and label strings that toString uses. The key table behind decryptString is
 * built on the first call and shared by all later calls.
 */
package app.social.event

class SocialMessageEvent(
    private val name: String,
    private val timestamp: Long,
    private val payload: JsonPayload,
    private val key: EventKey
) : Event {

    companion object {
        /**
         * Filled on the first decryptString call and reused afterwards; it is a public var, so
         * replacing it changes every later result.
         */
        var decryptKey: CharArray? = null

        private var timeLabel: String = ""
        private var payloadLabel: String = ""
        private var nameError: String = ""
        private var eventPrefix: String = ""
        private var keyError: String = ""
        private var nameLabel: String = ""
        private var payloadError: String = ""

        fun initStrings(v: Boolean) {
            if (v) {
                initStrings(false)
            }
            timeLabel = SocialMessageEvent.decryptString(
                ""
            )
            payloadLabel = SocialMessageEvent.decryptString(
                ""
            )
            nameError = SocialMessageEvent.decryptString(
                ""
            )
            eventPrefix = SocialMessageEvent.decryptString(
                ""
            )
            keyError = SocialMessageEvent.decryptString(
                ""
            )
            nameLabel = SocialMessageEvent.decryptString(
                ""
            )
            payloadError = SocialMessageEvent.decryptString(
                ""
            )
        }

        /**
         * XORs each input char with the key char at the same index, so the output has the input's
         * length, and applying it twice restores the input.
         */
        fun decryptString(encryptedData: String): String {
            // seed is used only while the key table is built.
            var seed = 3

            if (decryptKey == null) {
                decryptKey = CharArray(32767)
                var i = 0
                while (i < 32767) {
                    // Starting from seed 3, each step adds the index XOR the previous seed plus
                    // 62, and the modulo keeps every entry in 0..62.
                    seed = seed + (i xor seed) + 62
                    seed %= 63
                    decryptKey!![i] = seed.toChar()
                    i++
                }
            }

            val result = CharArray(encryptedData.length)
            val encryptedChars = encryptedData.toCharArray()
            var i = 0
            while (i < encryptedData.length) {
                // Since every key code is below 63, only the low six bits of each input char can
                // change.
                result[i] = ((decryptKey!![i].code xor encryptedChars[i].code)).toChar()
                i++
            }
            return String(result)
        }

        init {
            initStrings(false)
        }
    }

    override fun getKey(): EventKey {
        return key
    }

    fun getPayload(): JsonPayload {
        return payload
    }

    fun getName(): String {
        return name
    }

    fun getTimestamp(): Long {
        return timestamp
    }

    override fun hashCode(): Int {
        // Folds name, timestamp, the payload's JSON hash and the key together with multiplier 31,
        // covering the same fields equals compares.
        var hash = name.hashCode()
        hash = (hash * 31) + timestamp.hashCode()
        hash = (hash * 31) + payload.json.hashCode()
        hash = (hash * 31) + key.hashCode()
        return hash
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SocialMessageEvent) return false
        if (name != other.name) return false
        if (timestamp != other.timestamp) return false
        if (payload != other.payload) return false
        if (key != other.key) return false
        return true
    }

    override fun toString(): String {
        // Fields appear in the order name, timestamp, payload, key, each followed by its decoded
        // label and closed with ')'.
        return eventPrefix +
                name +
                nameLabel +
                timestamp +
                timeLabel +
                payload +
                payloadLabel +
                key +
                ')'
    }
}
