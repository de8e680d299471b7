/*
 * Immutable name/value pair whose equality and hash use both fields, and whose value may be null.
 * toString joins a prefix, the name and a suffix, then passes that builder, the value and a
 * closing ')' to ToStringHelper.appendOrNull. The prefix and suffix come from TextDecoder.decode
 * when the companion initializes.
 */
package app.text2

import util.ToStringHelper

class LabeledValue(val name: String, val value: String?) {

    override fun toString(): String =
        ToStringHelper.appendOrNull(
            StringBuilder(prefix)
                .append(name)
                .append(suffix),
            value, ')'
        )

    override fun equals(other: Any?): Boolean =
        when {
            this === other -> true
            other !is LabeledValue -> false
            name != other.name -> false
            value != other.value -> false
            else -> true
        }

    /**
     * A null value hashes as 0, which stays consistent with equals treating two null values as
     * equal.
     */
    override fun hashCode(): Int = name.hashCode() * 31 + (value?.hashCode() ?: 0)

    companion object {
        private var paramName = ""
        private var prefix = ""
        private var suffix = ""

        init {
            initStrings(false)
        }

        @JvmStatic
        fun initStrings(again: Boolean) {
            if (again) {
                initStrings(false)
            }
            paramName = TextDecoder.decode("")
            prefix = TextDecoder.decode("")
            suffix = TextDecoder.decode("")
        }
    }
}
