/*
 * Part of the code's string-hiding runtime, written from its callers (TokenDurationInputAdapter). The
 * shared position and length of a decode loop, guarded by its lock. It decodes nothing: hidden strings
 * stay hidden, and a path that would read one throws.
 */
package com.decoding.shared

object DecoderState {
    @JvmField
    val LOCK = Any()

    @JvmField
    var index: Int = 0

    @JvmField
    var length: Int = 0
}
