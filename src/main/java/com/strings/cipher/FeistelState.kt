package com.strings.cipher

// Part of the code's string-hiding runtime, written from its callers: FeistelState decodes nothing; it only holds the fields that the callers' decode loops read and write, and its prepareKey and roundFunction, which would step the encoded characters, throw.
class FeistelState {
    @JvmField
    var index: Int = 0
    @JvmField
    var left: Int = 0
    @JvmField
    var right: Int = 0

    companion object {
        @JvmStatic
        fun prepareKey(keys: IntArray) {
            throw IllegalStateException("hidden strings are not decoded")
        }

        @JvmStatic
        fun roundFunction(value: Int): Int = throw IllegalStateException("hidden strings are not decoded")
    }
}
