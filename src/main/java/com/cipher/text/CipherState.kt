/*
 * Part of the code's string-hiding runtime, written from its caller (ProfileIconFragment). A plain
 * holder of a decode loop's position and offset. It decodes nothing: hidden strings stay hidden,
 * and a path that would read one throws.
 */
package com.cipher.text

class CipherState {
    @JvmField
    var position: Int = 0
    @JvmField
    var offset: Int = 0

    companion object {
        /** Would lay out a hidden string for decoding. */
        @JvmStatic
        fun prepare(key: Long, chars: CharArray?, length: Int): CharArray =
            throw IllegalStateException("hidden strings are not decoded")
    }
}
