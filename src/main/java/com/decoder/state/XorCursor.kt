/*
 * Part of the code's string-hiding runtime, written from its callers (ActionFailed). A plain holder of
 * a decode loop's index and offset. It decodes nothing: hidden strings stay hidden, and a path that
 * would read one throws.
 */
package com.decoder.state

class XorCursor {
    @JvmField
    var index: Int = 0
    @JvmField
    var offset: Int = 0

    companion object {
        /** Turns encoded data into text, which this build does not do. */
        @JvmStatic
        fun prepare(key: Long, chars: CharArray?, length: Int): CharArray = throw IllegalStateException("hidden strings are not decoded")
    }
}
