/*
 * Makes a JSONObject usable as Criteria whose identity is one canonical string. In the
 * constructor, toMap turns the JSON into plain maps, lists and scalars. formatMap then renders
 * that structure with sorted keys, so objects that hold the same content in a different key order
 * get equal strings. equals and hashCode use only that string, and toString wraps it.
 */
package app.events

import app.social.event.Criteria
import org.json.JSONArray
import org.json.JSONObject

/** Criteria view backed by a [JSONObject]. */
class JsonCriteria(
    val json: JSONObject,
) : Criteria {
    /**
     * Computed once in the constructor, so changes made to json later do not change equality or
     * the hash code.
     */
    val canonical: String = formatMap(toMap(json = json))
    fun formatMap(map: Map<String, Any?>) =
        map.toSortedMap().entries.joinToString(
            separator = separator,
            transform = EntryFormatter(receiver = this),
        )
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (JsonCriteria::class.java != other?.javaClass) return false
        other as JsonCriteria
        return canonical == other.canonical
    }
    override fun hashCode(): Int = canonical.hashCode()
    override fun toString(): String =
        buildString { append(prefix).append(canonical).append(')') }
    internal companion object {
        private inline val prefix get() = StringDecoder.decode("")
        private inline val separator get() = StringDecoder.decode("")
        fun toMap(json: JSONObject): LinkedHashMap<String, Any?> =
            json.keys().asSequence().associateTo(destination = LinkedHashMap()) { key: String ->
                val value = when (val raw = json[key]) {
                    is JSONArray -> {
                        // Array elements are keyed by their index so the object conversion can be
                        // reused, which also turns nested arrays, objects and JSONObject.NULL
                        // inside arrays into plain values.
                        val map = (0 until raw.length()).associate { index: Int -> "$index" to raw[index] }
                        toMap(json = JSONObject(map)).values.toList()
                    }
                    is JSONObject -> toMap(json = raw)
                    JSONObject.NULL -> null
                    else -> raw
                }
                key to value
            }
    }
}
