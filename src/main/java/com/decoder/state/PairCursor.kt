package com.decoder.state

// Part of the code's string-hiding runtime, written from its callers: PairCursor decodes nothing; it only holds the fields that the callers' decode loops read and write.
class PairCursor {
    @JvmField
    var index: Int = 0
}
