/*
 * Fills the {name} placeholders of a text: from(pattern).put(name, value).format().
 */
package com.netflix.mediaclient.util.format

/**
 * Each put returns the same formatter, so calls chain; putting a key twice keeps its first
 * position in the map but takes the later value.
 */
class StringFormatter private constructor(private val pattern: String) {
    private val values = LinkedHashMap<String, String>()

    fun put(key: String, value: String): StringFormatter = apply { values[key] = value }

    /**
     * Replaces placeholders key by key in put order, and each later pass also sees text inserted
     * earlier: from("{a}").put("a", "{b}").put("b", "x") gives "x". Placeholders with no value
     * stay as they are.
     */
    fun format(): String = values.entries.fold(pattern) { text, (key, value) -> text.replace("{$key}", value) }

    companion object {
        @JvmStatic
        fun from(pattern: String): StringFormatter = StringFormatter(pattern)
    }
}
