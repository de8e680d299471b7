package com.netflix.android.api.stats

/**
 * A stat the game submits: its name and value.
 */
data class StatItem(val name: String, val value: Long)
