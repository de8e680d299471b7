/*
 * Part of the code's string-hiding runtime, written from its callers (CrashReporter,
 * RequestResourceLocationType). A plain holder of a decode loop's position and character pair. It
 * decodes nothing: hidden strings stay hidden, and a path that would read one throws.
 */
package com.cipher.state

class CipherState {
    @JvmField
    var index: Int = 0
    @JvmField
    var position: Int = 0
    @JvmField
    var first: Char = '\u0000'
    @JvmField
    var second: Char = '\u0000'
    @JvmField
    var firstRow: Int = 0
    @JvmField
    var firstColumn: Int = 0
    @JvmField
    var secondRow: Int = 0
    @JvmField
    var secondColumn: Int = 0
}
