package app.events

/** Formats a nested value: maps through [JsonCriteria.formatMap], lists sorted and joined; used as the transform parameter. */
internal class MapValueFormatter(private val receiver: JsonCriteria, ) : (Any?) -> String {
    override fun invoke(element: Any?): String = when {
        element is Map<*, *> -> receiver.formatMap(element as Map<String, Any?>)
        element is List<*> ->
            element.sortedWith(EntryComparator()).joinToString(separator = separator, transform = MapValueFormatter(receiver))
        else -> element.toString()
    }
    internal companion object {
        private inline val separator get() = StringDecoder.decode("")
    }
}
