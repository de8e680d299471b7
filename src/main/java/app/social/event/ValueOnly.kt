/*
 * Wraps a single string, extending ConnectivityListener; equality and hash depend only on that
 * string.
 */
package app.social.event

class ValueOnly(private val value: String) : ConnectivityListener() {

    companion object {
        private lateinit var prefix: String
        private lateinit var valueError: String

        fun initStrings(v: Boolean) {
            if (v) {
                initStrings(false)
            }
            prefix = SocialMessageEvent.decryptString("")
            valueError = SocialMessageEvent.decryptString("")
        }
        init { initStrings(false) }
    }

    /**
     * Returns the wrapped string unchanged.
     */
    fun getValue(): String {
        return value
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ValueOnly) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        // Renders as the prefix decoded at companion init, the value and ')'.
        return prefix + value + ')'
    }
}
