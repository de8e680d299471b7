package com.crypt.state

// Part of the code's string-hiding runtime, written from its callers: BlockCipherState decodes nothing; it only holds the fields that the callers' decode loops read and write.
object BlockCipherState {
    val lock: Any = Any()
    var index: Int = 0
}
