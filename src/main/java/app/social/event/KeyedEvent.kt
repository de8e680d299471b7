/*
 * A minimal Event that carries only an EventKey. getKey returns that key, and equality and hash
 * delegate to it, so two KeyedEvents with equal keys are equal.
 */
package app.social.event

class KeyedEvent(private val key: EventKey) : Event {

    companion object {
        private lateinit var prefix: String
        private lateinit var nullMessage: String

        fun initStrings(v: Boolean) {
            if (v) {
                initStrings(false)
            }
            prefix = SocialMessageEvent.decryptString("")
            nullMessage = SocialMessageEvent.decryptString("")
        }init { initStrings(false) }
    }

    override fun getKey(): EventKey {
        return key
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KeyedEvent) return false
        if (key != other.key) return false
        return true
    }

    override fun hashCode(): Int {
        return key.hashCode()
    }

    override fun toString(): String {
        // Renders as prefix, key and ')'.
        return prefix + key + ')'
    }
}
