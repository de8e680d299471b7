package com.strings.cipher

// Part of the code's string-hiding runtime, written from its callers: PairState decodes nothing; it only holds the fields that the callers' decode loops read and write.
class PairState {
    @JvmField
    var index: Int = 0
    @JvmField
    var firstChar: Char = '\u0000'
    @JvmField
    var secondChar: Char = '\u0000'
    @JvmField
    var firstRow: Int = 0
    @JvmField
    var firstColumn: Int = 0
    @JvmField
    var secondRow: Int = 0
    @JvmField
    var secondColumn: Int = 0
}
