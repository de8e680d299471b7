package com.decoder.state

// Part of the code's string-hiding runtime, written from its callers: DecoderState decodes nothing; it only holds the fields that the callers' decode loops read and write.
class DecoderState {
    @JvmField
    var index: Int = 0
    @JvmField
    var current: Char = '\u0000'
    @JvmField
    var rotation: Int = 0
}
