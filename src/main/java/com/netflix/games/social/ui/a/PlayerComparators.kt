/*
 * Provides the player orderings used by the lists: by status and then by detail, or by detail
 * alone. Detail order compares sort keys and falls back to fallbackSortKey when they match.
 */
package com.netflix.games.social.ui.a

import com.netflix.games.social.ui.models.Player

object PlayerComparators {

    private val byState =
        Comparator<Player> { o1, o2 ->
            compareByState(
                o1 = o1,
                o2 = o2
            )
        }

    private val byDetail =
        Comparator<Player> { o1, o2 ->
            compareByDetail(
                o1 = o1,
                o2 = o2
            )
        }

    fun stateComparator(): Comparator<Player> = byState

    private fun compareByState(o1: Player, o2: Player): Int {
        val s1 = o1.status
        val s2 = o2.status
        // Lower enum ordinals come first, and the difference keeps the sign: ordinals 0 and 2 give
        // -2.
        return if (s1.ordinal != s2.ordinal) {
            s1.ordinal - s2.ordinal
        } else {
            byDetail.compare(o1, o2)
        }
    }

    fun detailComparator(): Comparator<Player> = byDetail

    // Players without a sort key are placed after those that have one.
    private fun compareByDetail(o1: Player, o2: Player): Int {
        val key1 = o1.sortKey
        val key2 = o2.sortKey

        // Equal keys, including two null keys, fall back to fallbackSortKey, so players without a
        // sort key are ordered among themselves by it.
        return if (key1 == key2) {
            o1.fallbackSortKey.compareTo(o2.fallbackSortKey)
        } else if (key1 == null) {
            1
        } else if (key2 == null) {
            -1
        } else {
            key1.compareTo(key2)
        }
    }
}
