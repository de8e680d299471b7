package com.crypt.state

// Part of the code's string-hiding runtime, written from its callers: StreamCipherState decodes nothing; it only holds the fields that the callers' decode loops read and write.
object StreamCipherState {
    val lock: Any = Any()
    var index: Int = 0
    var current: Char = '\u0000'
}
