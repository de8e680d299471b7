/*
 * Builds the artwork request parameters sent with GraphQL queries for billboards, game billboards,
 * thumbnails, SDP art and boxshots. Each builder lists WEBP then JPG and asks for a target width.
 * Thumbnail, billboard and boxshot widths scale with the device tier from the injected provider,
 * and the other widths are fixed. Only the billboard and boxshot builders add artwork features;
 * the others leave features Absent, so the field is left out of the request.
 */
package com.netflix.nfgsdk.internal.graphql.impl

import android.content.Context
import com.apollographql.apollo.api.Optional
import com.netflix.mediaclient.util.DeviceTier
import com.netflix.nfgsdk.internal.graphql.api.DeviceTierProvider
import com.netflix.nfgsdk.internal.graphql.data.type.ArtworkDimensionsInput
import com.netflix.nfgsdk.internal.graphql.data.type.ArtworkFeaturesInput
import com.netflix.nfgsdk.internal.graphql.data.type.ArtworkParamsInput
import com.netflix.nfgsdk.internal.graphql.data.type.ArtworkStyle
import com.netflix.nfgsdk.internal.graphql.data.type.ArtworkType
import com.netflix.nfgsdk.internal.graphql.data.type.ImageFormat

/**
 * The provider is asked on every builder call, so each width follows whatever tier it reports at
 * that moment.
 */
class EventSenderFactory(
    private val deviceTierProvider: DeviceTierProvider,
    private val context: Context,
) {
    /**
     * Width stays 450 on every tier; gameBillboardLargeArtworkParams asks for 640 for the same
     * artwork type.
     */
    fun gameBillboardArtworkParams() =
        ArtworkParamsInput(
            artworkType = Optional.Present(ArtworkType.GAME_BILLBOARD),
            formats = Optional.Present(listOf(ImageFormat.WEBP, ImageFormat.JPG)),
            dimension =
                Optional.Present(
                    ArtworkDimensionsInput(
                        width =
                            Optional.Present(
                                450,
                            ),
                    ),
                ),
            features = Optional.Absent,
        )

    /**
     * SDP width is fixed at 600 on every tier.
     */
    fun sdpArtworkParams() =
        ArtworkParamsInput(
            artworkType = Optional.Present(ArtworkType.SDP),
            formats = Optional.Present(listOf(ImageFormat.WEBP, ImageFormat.JPG)),
            dimension =
                Optional.Present(
                    ArtworkDimensionsInput(
                        width =
                            Optional.Present(
                                600,
                            ),
                    ),
                ),
            features = Optional.Absent,
        )

    /**
     * LOW gives 100 and MEDIUM gives 150; HIGH and any other tier fall to else and get 300.
     */
    fun thumbnailArtworkParams() =
        ArtworkParamsInput(
            artworkType = Optional.Present(ArtworkType.THUMBNAIL),
            formats = Optional.Present(listOf(ImageFormat.WEBP, ImageFormat.JPG)),
            dimension =
                Optional.Present(
                    ArtworkDimensionsInput(
                        width =
                            Optional.Present(
                                when (deviceTierProvider.getDeviceTier()) {
                                    DeviceTier.LOW -> 100
                                    DeviceTier.MEDIUM -> 150
                                    else -> 300
                                },
                            ),
                    ),
                ),
            features = Optional.Absent,
        )

    /**
     * Needs no device tier, so it sits in the companion and can be called without a factory
     * instance.
     */
    companion object {
        @JvmStatic
        fun gameBillboardLargeArtworkParams() =
            ArtworkParamsInput(
                artworkType = Optional.Present(ArtworkType.GAME_BILLBOARD),
                formats = Optional.Present(listOf(ImageFormat.WEBP, ImageFormat.JPG)),
                dimension =
                    Optional.Present(
                        ArtworkDimensionsInput(
                            width =
                                Optional.Present(
                                    640,
                                ),
                        ),
                    ),
                features = Optional.Absent,
            )
    }

    /**
     * Width follows the tier: LOW 408, MEDIUM 562, anything else 1000. The features ask for the
     * STORY_ART sequence. persistentId is sent as true only when the provider returns exactly
     * true; false and null both leave it Absent, so with MetricsSource it is never sent.
     */
    fun billboardArtworkParams() =
        ArtworkParamsInput(
            artworkType = Optional.Present(ArtworkType.BILLBOARD),
            formats = Optional.Present(listOf(ImageFormat.WEBP, ImageFormat.JPG)),
            dimension =
                Optional.Present(
                    ArtworkDimensionsInput(
                        width =
                            Optional.Present(
                                when (deviceTierProvider.getDeviceTier()) {
                                    DeviceTier.LOW -> 408
                                    DeviceTier.MEDIUM -> 562
                                    else -> 1000
                                },
                            ),
                    ),
                ),
            features =
                Optional.Present(
                    ArtworkFeaturesInput(
                        sequence = Optional.Present(ArtworkStyle.STORY_ART),
                        persistentId = if (deviceTierProvider.persistentIdEnabled() == true) Optional.Present(true) else Optional.Absent,
                    ),
                ),
        )

    /**
     * Always sends Present features that ask for the STILL sequence with still_box set.
     */
    fun stillBoxshotArtworkParams() =
        ArtworkParamsInput(
            artworkType = Optional.Present(ArtworkType.BOXSHOT),
            formats = Optional.Present(listOf(ImageFormat.WEBP, ImageFormat.JPG)),
            dimension =
                Optional.Present(
                    ArtworkDimensionsInput(
                        width =
                            Optional.Present(
                                when (deviceTierProvider.getDeviceTier()) {
                                    // The branch order is the reverse of the other builders: HIGH
                                    // is named and LOW falls to else. So HIGH gets 300, MEDIUM
                                    // 150, and LOW or any other tier 110.
                                    DeviceTier.HIGH -> 300
                                    DeviceTier.MEDIUM -> 150
                                    else -> 110
                                },
                            ),
                    ),
                ),
            features =
                Optional.Present(
                    ArtworkFeaturesInput(
                        `still_box` = Optional.Present(true),
                        sequence = Optional.Present(ArtworkStyle.STILL),
                    ),
                ),
        )
}
