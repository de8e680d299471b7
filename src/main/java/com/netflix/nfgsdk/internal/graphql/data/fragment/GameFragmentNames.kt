/*
 * The names under which the game detail page query names the game fragments that stand in this
 * package under other class names.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

/** fragment GameSummary on Game. */
typealias GameSummary = getReader

/** fragment SubGameInfo on Game. */
typealias SubGameInfo = getSession

/** fragment GameDetails on Game. */
typealias GameDetails = CpuFrequencyMetrics

/** fragment GameTrailer on Game. */
typealias GameTrailer = CpuFrequencyMetricsCollector
