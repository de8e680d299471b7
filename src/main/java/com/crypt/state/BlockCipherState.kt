/*
 * Part of the code's string-hiding runtime, written from its callers (Outcome). The shared position of
 * a block decode loop, guarded by its lock. It decodes nothing: hidden strings stay hidden, and a path
 * that would read one throws.
 */
package com.crypt.state

object BlockCipherState {
    @JvmField
    val lock = Any()

    @JvmField
    var index: Int = 0
}
