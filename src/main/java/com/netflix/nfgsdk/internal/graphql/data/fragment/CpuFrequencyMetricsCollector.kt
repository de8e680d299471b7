/*
 * Holds a game ID and an optional recommended trailer, whose video carries an ID, optional artwork
 * and an optional runtime.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

data class CpuFrequencyMetricsCollector(
    val gameId: Int,
    val recommendedTrailer: RecommendedTrailer?
) : Fragment.Data {

    data class Video(
        val __typename: String,
        val videoId: Int,
        val artwork: Artwork?,
        val onViewable: OnViewable?
    )

    data class RecommendedTrailer(
        val video: Video?
    )

    data class Artwork(
        val url: String?,
        val key: String?
    )

    /**
     * Runtime is in whole seconds and is null when absent.
     */
    data class OnViewable(
        val runtimeSec: Int?
    )
}
