/*
 * Part of the code's string-hiding runtime, written from its callers (LogoutSelections). A plain
 * holder of a block decode's index and halves. It decodes nothing: hidden strings stay hidden, and a
 * path that would read one throws.
 */
package com.strings.cipher

class FeistelState {
    @JvmField
    var index: Int = 0
    @JvmField
    var left: Int = 0
    @JvmField
    var right: Int = 0

    companion object {
        /** Turns encoded data into text, which this build does not do. */
        @JvmStatic
        fun prepareKey(subkeys: IntArray): Unit = throw IllegalStateException("hidden strings are not decoded")

        /** Turns encoded data into text, which this build does not do. */
        @JvmStatic
        fun roundFunction(half: Int): Int = throw IllegalStateException("hidden strings are not decoded")
    }
}
