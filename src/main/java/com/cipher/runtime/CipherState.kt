/*
 * Part of the code's string-hiding runtime, written from its caller (AccountFragments). A plain
 * holder of a decode loop's seed and position. It decodes nothing: hidden strings stay hidden, and
 * a path that would read one throws.
 */
package com.cipher.runtime

class CipherState {
    @JvmField
    var key: Int = 0
    @JvmField
    var index: Int = 0
}
