package com.cipher.runtime

// Part of the code's string-hiding runtime, written from its callers: CipherState decodes nothing; it only holds the fields that the callers' decode loops read and write.
class CipherState {
    @JvmField
    var index: Int = 0
    @JvmField
    var key: Int = 0
}
