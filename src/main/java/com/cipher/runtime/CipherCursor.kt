package com.cipher.runtime

// Part of the code's string-hiding runtime, written from its callers: CipherCursor decodes nothing; it only holds the fields that the callers' decode loops read and write.
class CipherCursor {
    @JvmField
    var position: Int = 0
}
