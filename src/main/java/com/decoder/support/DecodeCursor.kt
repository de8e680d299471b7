/*
 * Part of the code's string-hiding runtime, written from its callers (ErrorOccurred). A plain holder
 * of a decode loop's index. It decodes nothing: hidden strings stay hidden, and a path that would read
 * one throws.
 */
package com.decoder.support

class DecodeCursor {
    @JvmField
    var index: Int = 0
}
