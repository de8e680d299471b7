package com.obfuscation.strings

// Part of the code's string-hiding runtime, written from its callers: CipherState decodes nothing; it only holds the fields that the callers' decode loops read and write.
class CipherState {
    @JvmField
    var index: Int = 0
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
