package com.strings.cipher

// Part of the code's string-hiding runtime, written from its callers: BlockState decodes nothing; it only holds the fields that the callers' decode loops read and write.
class BlockState {
    @JvmField
    var index: Int = 0
}
