/*
 * Part of the code's string-hiding runtime, written from its callers (AchievementAdapters). A plain
 * holder of a block decode's index. It decodes nothing: hidden strings stay hidden.
 */
package com.strings.cipher

class BlockState {
    @JvmField
    var index: Int = 0
}
