/*
 * Part of the code's string-hiding runtime, written from its callers (AchievementAdapters). A plain
 * holder of a pair decode's index, the two chars and their rows and columns. It decodes nothing:
 * hidden strings stay hidden.
 */
package com.strings.cipher

class PairState {
    @JvmField
    var index: Int = 0
    @JvmField
    var firstChar: Char = '\u0000'
    @JvmField
    var secondChar: Char = '\u0000'
    @JvmField
    var firstRow: Int = 0
    @JvmField
    var secondRow: Int = 0
    @JvmField
    var firstColumn: Int = 0
    @JvmField
    var secondColumn: Int = 0
}
