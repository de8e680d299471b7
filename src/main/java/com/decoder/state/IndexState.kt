package com.decoder.state

// Part of the code's string-hiding runtime, written from its callers: IndexState decodes nothing; it only holds the fields that the callers' decode loops read and write.
class IndexState {
    @JvmField
    var index: Int = 0
}
