/*
 * The server's aggregated value of a stat, by the stat's name.
 */
package com.netflix.games.progression.stats

data class AggregatedStat(val name: String, val value: Long)
