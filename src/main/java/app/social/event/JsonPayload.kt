/*
 * Wraps a JSONObject; equality and hash delegate to it.
 */
package app.social.event

import org.json.JSONObject

class JsonPayload(val json: JSONObject) {
    companion object {
        private lateinit var nullMessage: String
        private lateinit var prefix: String

        fun initStrings(v: Boolean) {
            if (v) {
                initStrings(false)
            }
            nullMessage = SocialMessageEvent.decryptString("")
            prefix = SocialMessageEvent.decryptString("")
        }init { initStrings(false) }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JsonPayload) return false
        // JSONObject does not override equals, so two payloads are equal only when they hold the
        // same JSONObject instance, even if their contents match.
        if (json != other.json) return false
        return true
    }

    override fun hashCode(): Int {
        return json.hashCode()
    }

    override fun toString(): String {
        return prefix + json + ')'
    }
}
