package com.netflix.games.progression.stats.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Model object for the stats database.
 */
@Entity
data class Stat (
    val owner: String,
    val category: String,
    val metricName: String,
    val createdAt: Long,
    val updatedAt: Long,
    @PrimaryKey(autoGenerate = true) var count: Int = 0,
    // 0 means the default expiry is applied on update
    val expiresAt: Long = 0
) {
    override fun toString(): String =
        "| $owner | $category | $metricName | $createdAt | $updatedAt | $count | $expiresAt |"
}
