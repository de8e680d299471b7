/*
 * Holds one player's social data, where only id and socialRelationship have no default. Its
 * companion decodes a string by XOR-ing each character with the key character at the same
 * position. The key table is built on the first call and kept in a shared mutable field.
 */
package app.social.items

import com.netflix.games.social.ui.models.PlayerStatus
import com.netflix.games.social.db.SocialRelationship as ConnectionStatus

data class SocialPlayer(
    val id: String,
    val handle: String? = null,
    val avatarUrl: String? = null,
    val status: PlayerStatus = PlayerStatus.NA,
    val socialEvidences: List<Any> = emptyList(),
    val socialRelationship: ConnectionStatus,
    val presenceAppTitle: String? = null,
    val presenceAppId: Int? = null,
) {
    companion object {
        @JvmStatic
        fun xorDecodeSocial(s: String): String {
            // XOR Decoding
            var xorShift16 = 3
            // The table is built only while keyTable is null. Each entry is a running value taken
            // modulo 63 over non-negative sums, so every key character lies in 0..62.
            if (keyTable == null) {
                var i = 0
                val cArr = CharArray(Short.MAX_VALUE.toInt())
                while (i < 32767) {
                    xorShift16 = (xorShift16 + (i xor xorShift16)+66) % 63
                    cArr[i] = xorShift16.toChar()
                    i++
                }
                keyTable = cArr
            }
            val encoded = s.toCharArray()
            val chars = CharArray(s.length)
            for (i in s.indices) {
                // The slot starts at zero, so this stores the XOR result, and the output has the
                // input's length. Key index i matches character i, so an input longer than 32767
                // characters would read past the table.
                chars[i] = chars[i] + (encoded[i].code xor keyTable!![i].code)
            }
            val xorDecodeS = String(chars)
            return xorDecodeS
        }

        /**
         * This field is shared across all calls and is filled by the first decode.
         */
        @JvmField
        var keyTable: CharArray? = null
    }
}
