/*
 * Holds three mutable ints and compares them by value. Equality, the hash and the text form use
 * all three fields, and third can be set only through the constructor.
 */
package app.platform

internal class IntTriple(
    var first: Int = 0,
    var second: Int = 0,
    private var third: Int = 0
) {
    override fun hashCode(): Int {
        // The usual 31-multiplier combination. For (1, 2, 3), (1*31 + 2)*31 = 1023, plus 3 gives
        // 1026.
        val result = (first.hashCode() * 31 + second.hashCode()) * 31
        return third.hashCode() + result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IntTriple) return false
        return first == other.first && second == other.second && third == other.third
    }

    override fun toString(): String {
        // The labels are joined in this order, and firstLabel is the one placed before third.
        return "$prefixLabel$first$separatorLabel$second$firstLabel" + third + ')'
    }

    companion object {
        private lateinit var firstLabel: String
        private lateinit var prefixLabel: String
        private lateinit var separatorLabel: String

        init {
            initStrings(false)
        }

        private fun initStrings(force: Boolean) {
            if (force) initStrings(false)
            firstLabel = NetflixPlatformAgent.decode("")
            prefixLabel = NetflixPlatformAgent.decode("")
            separatorLabel = NetflixPlatformAgent.decode("")
        }
    }
}
