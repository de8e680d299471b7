/*
 * Pair of two nullable strings that is compared and hashed by both fields. toString writes a
 * prefix, then first (a null first is appended as "null" by StringBuilder), then a suffix, and
 * hands that builder, second and ')' to ToStringHelper.appendOrNull.
 */
package app.text2

import util.ToStringHelper

class OptionalPair(val first: String?, val second: String?) {

    override fun toString(): String =
        ToStringHelper.appendOrNull(
            StringBuilder(prefix)
                .append(first)
                .append(suffix),
            second, ')'
        )

    override fun equals(other: Any?): Boolean =
        when {
            this === other -> true
            other !is OptionalPair -> false
            first != other.first -> false
            second != other.second -> false
            else -> true
        }

    override fun hashCode(): Int =
        (first?.hashCode() ?: 0) * 31 + (second?.hashCode() ?: 0)

    companion object {
        private var suffix = ""
        private var prefix = ""

        init {
            initStrings(false)
        }

        @JvmStatic
        fun initStrings(again: Boolean) {
            // With again set to true the assignments run twice. Since decode is deterministic, the
            // fields end with the same values as after one pass.
            if (again) {
                initStrings(false)
            }
            suffix = TextDecoder.decode("")
            prefix = TextDecoder.decode("")
        }
    }
}
