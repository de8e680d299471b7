package com.cipher.state

// Part of the code's string-hiding runtime, written from its callers: DecodeState decodes nothing; it only holds the fields that the callers' decode loops read and write.
class DecodeState {
    @JvmField
    var index: Int = 0
    @JvmField
    var current: Char = '\u0000'
    @JvmField
    var shift: Int = 0
}
