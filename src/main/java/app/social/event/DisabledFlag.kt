/*
 * A value type that wraps one Boolean, false by default; equality and hash depend only on that
 * Boolean.
 */
package app.social.event

class DisabledFlag(private val value: Boolean = false) : AnimatedSheetContent() {

    companion object {
        private lateinit var prefix: String

        fun initStrings(v: Boolean) {
            if (v) {
                initStrings(false)
            }
            prefix = SocialMessageEvent.decryptString("")
        }init { initStrings(false) }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DisabledFlag) return false

        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        // The text form is the prefix set once at companion init, then the value, then ')'.
        return prefix + value + ')'
    }
}
