package com.decoder.support

// Part of the code's string-hiding runtime, written from its callers: DecodeCursor decodes nothing; it only holds the fields that the callers' decode loops read and write.
class DecodeCursor {
    @JvmField
    var index: Int = 0
}
