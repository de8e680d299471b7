package com.strings.codec

// Part of the code's string-hiding runtime, written from its callers: StringDecoder decodes nothing; it only holds the fields that the callers' decode loop reads and writes, and its transform, which would step the encoded characters, throws.
object StringDecoder {
    val lock: Any = Any()
    var index: Int = 0
    var position: Int = 0

    fun transform(key: Long, chars: CharArray?, shift: Int): CharArray = throw IllegalStateException("hidden strings are not decoded")
}
