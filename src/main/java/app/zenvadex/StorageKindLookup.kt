/*
 * Resolves integer kinds to DatabaseConstants by ordinal, returning null when none matches.
 */
package app.zenvadex

class StorageKindLookup private constructor() {

    fun getDefaultOrder(): List<Int> {
        return listOf(3, 1)
    }

    fun fromOrdinal(kind: Int): DatabaseConstants? {
        return DatabaseConstants.values().find { it.ordinal == kind }
    }
}
