// The server's aggregated value of a stat under the legacy API's package: the same class as the games API's.
package com.netflix.android.api.stats

typealias AggregatedStat = com.netflix.games.progression.stats.AggregatedStat
