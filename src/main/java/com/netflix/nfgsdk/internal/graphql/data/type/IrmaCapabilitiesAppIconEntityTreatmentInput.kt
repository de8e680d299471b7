/*
 * Input object with one optional entity treatment base, defaulting to Absent.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class IrmaCapabilitiesAppIconEntityTreatmentInput(
    val base: Optional<EntityTreatmentBaseInput?> = Optional.Absent
)
