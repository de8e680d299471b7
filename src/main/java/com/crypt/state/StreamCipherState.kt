/*
 * Part of the code's string-hiding runtime, written from its callers (DefaultLogger). The shared
 * position and character of a stream decode loop, guarded by its lock. It decodes nothing: hidden
 * strings stay hidden, and a path that would read one throws.
 */
package com.crypt.state

object StreamCipherState {
    @JvmField
    val lock = Any()

    @JvmField
    var index: Int = 0

    @JvmField
    var current: Char = '\u0000'
}
