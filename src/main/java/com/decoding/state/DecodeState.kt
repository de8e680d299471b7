/*
 * Part of the code's string-hiding runtime, written from its callers
 * (AcknowledgeEnforcementSelections). A plain holder of a decode loop's counters and characters. It
 * decodes nothing: hidden strings stay hidden, and a path that would read one throws.
 */
package com.decoding.state

class DecodeState {
    @JvmField
    var i: Int = 0
    @JvmField
    var count: Int = 0
    @JvmField
    var currentChar: Char = '\u0000'
    @JvmField
    var prevChar: Char = '\u0000'
}
