/*
 * Holds the game billboard fragment data of the game detail page: the game id, the billboard's
 * promo video and the portrait and landscape hero images.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

data class GameBillboard(
    val gameId: Int,
    val promoVideo: PromoVideo?,
    val heroImageAsset: HeroImageAsset?,
    val landscapeHeroImageAsset: LandscapeHeroImageAsset?
) : Fragment.Data {

    data class PromoVideo(
        val video: Video?
    )

    data class Video(
        val __typename: String,
        val videoId: Int
    )

    data class HeroImageAsset(
        val url: String?,
        val key: String?
    )

    data class LandscapeHeroImageAsset(
        val url: String?,
        val key: String?
    )
}
