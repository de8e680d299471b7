package com.strings.decoder

// Part of the code's string-hiding runtime, written from its callers: DecoderState decodes nothing; it only holds the fields that the callers' decode loops read and write.
object DecoderState {
    val lock: Any = Any()
    var index: Int = 0
    var current: Char = '\u0000'
    var shift: Int = 0
}
