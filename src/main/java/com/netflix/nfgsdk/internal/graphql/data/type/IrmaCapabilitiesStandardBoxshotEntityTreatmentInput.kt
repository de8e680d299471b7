/*
 * Input value with one nullable optional field that defaults to Absent, so it is omitted unless
 * set.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public data class IrmaCapabilitiesStandardBoxshotEntityTreatmentInput(
  public val base: Optional<EntityTreatmentBaseInput?> = Optional.Absent
)
