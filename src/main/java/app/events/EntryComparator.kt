package app.events

/** Orders a criteria list's values by their text, so that equal criteria format alike whatever their order. */
internal class EntryComparator : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = compareValues(a?.toString(), b?.toString())
}
