/*
 * Part of the code's string-hiding runtime, written from its callers (KeyProvider). The shared
 * position and character of a decode loop. It decodes nothing: hidden strings stay hidden, and a path
 * that would read one throws.
 */
package com.strings.decoder

object DecoderState {
    @JvmField
    var index: Int = 0

    @JvmField
    var current: Char = '\u0000'
}
