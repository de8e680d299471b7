/*
 * Renders one entry of a JsonCriteria's sorted map as text, working with the receiver's formatMap
 * and with MapValueFormatter. Nested maps recurse through formatMap, lists go to
 * MapValueFormatter, and other values fall back to the entry's own toString.
 */
package app.events

/** Formats one map entry; used as the transform parameter. */
internal class EntryFormatter(private val receiver: JsonCriteria, ) : (Map.Entry<String, Any?>) -> String {
    override fun invoke(entry: Map.Entry<String, Any?>): String = formatEntry(entry)
    fun formatEntry(entry: Map.Entry<String, Any?>): String =
        with(receiver) {
        // Lists are sorted with EntryComparator before joining, so the text follows that
        // comparator's order rather than the source element order.
        when (val value = entry.value) {
            is Map<*, *> -> "${entry.key}=" + formatMap(value as Map<String, Any?>)
            is List<*> -> "${entry.key}=" + value.sortedWith(EntryComparator()).joinToString(
                separator = separator,
                transform = MapValueFormatter(receiver = receiver),
            )
            else -> entry.toString()
        }
    }
    internal companion object {
        private inline val separator get() = StringDecoder.decode("")
    }
}
