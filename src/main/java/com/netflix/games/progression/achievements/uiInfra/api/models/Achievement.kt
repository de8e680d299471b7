/*
 * Models one achievement with localized text, an optional image URL and a status.
 */
package com.netflix.games.progression.achievements.uiInfra.api.models

data class Achievement(
    val id: String,
    val title: String,
    val description: String,
    val imageUrl: String?,
    val status: AchievementStatus
) : Comparable<Achievement> {
    /**
     * Status ordering decides first, and titles break ties using case-sensitive String comparison.
     * For example, two visible locked entries sort alphabetically by title.
     */
    override fun compareTo(other: Achievement): Int {
        val statusCompare = status.compareTo(other.status)
        return if (statusCompare != 0) {
            statusCompare
        } else {
            title.compareTo(other.title)
        }
    }
}
