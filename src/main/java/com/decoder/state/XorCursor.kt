package com.decoder.state

// Part of the code's string-hiding runtime, written from its callers: XorCursor decodes nothing; it only holds the fields that the callers' decode loops read and write, and its prepare, which would step the encoded characters, throws.
class XorCursor {
    @JvmField
    var index: Int = 0
    @JvmField
    var offset: Int = 0

    companion object {
        @JvmStatic
        fun prepare(key: Long, chars: CharArray?, length: Int): CharArray = throw IllegalStateException("hidden strings are not decoded")
    }
}
