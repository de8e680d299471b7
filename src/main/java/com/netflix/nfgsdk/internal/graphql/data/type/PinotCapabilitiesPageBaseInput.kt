/*
 * Describes page-level client capabilities as a GraphQL input object; every field is optional and
 * starts Absent, so callers set only what they support.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Absent fields are dropped from the serialized input, while Optional.Present(null) sends an
 * explicit null.
 */
data class PinotCapabilitiesPageBaseInput(
    val capabilitiesBySection: Optional<ParentalGateResult?> = Optional.Absent,
    val maxTotalSections: Optional<Int?> = Optional.Absent,
    val viewportWidthInBoxshots: Optional<Int?> = Optional.Absent,
    val canSupportForcedRefresh: Optional<Boolean?> = Optional.Absent,
    val canHandlePlayingCloudGames: Optional<Boolean?> = Optional.Absent,
    val canHandlePlayingLiveOnChannelEvents: Optional<Boolean?> = Optional.Absent,
    val canHandleLiveOnChannelEventState: Optional<Boolean?> = Optional.Absent
)
