/*
 * An immutable pair of name and value strings, extending ConnectivityListener, with value equality
 * over both fields.
 */
package app.social.event

class NamedValue(private val name: String, private val value: String) : ConnectivityListener() {

    companion object {
        private lateinit var separator: String
        private lateinit var nameError: String
        private lateinit var valueError: String
        private lateinit var prefix: String

        fun initStrings(v: Boolean) {
            if (v) {
                initStrings(false)
            }
            separator = SocialMessageEvent.decryptString("")
            nameError = SocialMessageEvent.decryptString("")
            valueError = SocialMessageEvent.decryptString("")
            prefix = SocialMessageEvent.decryptString("")
        }init { initStrings(false) }
    }

    /**
     * Only the name is exposed; the value shows up only through toString and equals.
     */
    fun getName(): String {
        return name
    }

    override fun toString(): String {
        // Renders as prefix, name, separator, value and ')', with the strings filled at companion
        // init.
        return prefix + name + separator + value + ')'
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NamedValue) return false
        if (name != other.name) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        // Matches the equals fields; for example, name "a" (hash 97) and value "b" (hash 98) give
        // 97 * 31 + 98 = 3105.
        return (name.hashCode() * 31) + value.hashCode()
    }
}
