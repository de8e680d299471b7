/*
 * Input object whose single base field defaults to Optional.Absent, so it is left out when
 * serialized.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesContinueWatchingEntityTreatmentInput(
    val base: Optional<EntityTreatmentBaseInput?> = Optional.Absent
)
