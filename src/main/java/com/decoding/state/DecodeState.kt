package com.decoding.state

// Part of the code's string-hiding runtime, written from its callers: DecodeState decodes nothing; it only holds the fields that the callers' decode loops read and write.
class DecodeState {
    @JvmField
    var count: Int = 0
    @JvmField
    var i: Int = 0
    @JvmField
    var currentChar: Char = '\u0000'
    @JvmField
    var prevChar: Char = '\u0000'
}
