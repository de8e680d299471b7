/*
 * Declares suspend calls that fetch a game's summary, detail page and detail fragment by video id,
 * with an optional language for summary and fragment.
 */
package com.netflix.games.discovery.uiInfra.api

import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery
import com.netflix.nfgsdk.internal.graphql.data.PinotGamesSdkMenuPageNewQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionEdge

interface DiscoveryRepo {

    suspend fun fetchGameSummary(
        videoId: String,
        language: String? = null,
    ): PinotGamesSdkMenuPageNewQuery.Data

    suspend fun fetchGameDetails(videoId: Int): PinotGameDetailPageQuery.Game

    suspend fun fetchGameFragment(
        videoId: String,
        language: String?,
    ): PinotSectionEdge
}
