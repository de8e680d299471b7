/*
 * Builds the kids welcome image data from the discovery repository's welcome billboard. The
 * artwork URL becomes imageUrl, and a tracking record carries the image key, game and entity ids,
 * and the request id. A missing billboard, game or artwork leaves imageUrl null rather than
 * failing.
 */
package com.netflix.mediaclient.ui.auth.welcome

import com.netflix.games.discovery.uiInfra.api.DiscoveryUiAgent

class WelcomeRepositoryImpl(
    private val discoveryUiAgent: DiscoveryUiAgent
) : WelcomeRepository {

    override suspend fun fetchKidsImageUrl(): KidsImageUrlData {
        // The suspend fetch is not wrapped here, so any failure propagates to the caller.
        val gameDiscoverMetrics = discoveryUiAgent.dataSource().fetchWelcomeBillboard()

        val progressParams =
            gameDiscoverMetrics.welcomeBillboard?.game

        val videoTrackingInfo = progressParams?.artwork

        val url = videoTrackingInfo?.url

        // The first two tracking fields are fixed labels; only the remaining four vary with the
        // response.
        val kidsInfo = WelcomeBillboardTrackingInfo(
            "game",
            "nmLanding",
            videoTrackingInfo?.imageKey.orEmpty(),
            progressParams?.gameId?.toString().orEmpty(),
            progressParams?.entityId.orEmpty(),
            gameDiscoverMetrics.tracking?.requestId.orEmpty()
        )

        return KidsImageUrlData(
            imageUrl = url,
            trackingInfo = kidsInfo
        )
    }
}
