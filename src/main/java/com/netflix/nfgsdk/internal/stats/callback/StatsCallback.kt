package com.netflix.nfgsdk.internal.stats.callback

import com.netflix.nfgsdk.internal.stats.db.Stat

/**
 * Told the stored stats whenever the stats database loads or changes them.
 */
interface StatsCallback {
    fun onStatsLoaded(stats: List<Stat>)
}
