package com.decoding.shared

// Part of the code's string-hiding runtime, written from its callers: DecoderState decodes nothing; it only holds the fields that the callers' decode loops read and write.
object DecoderState {
    val LOCK: Any = Any()
    var length: Int = 0
    var index: Int = 0
}
