/*
 * Input object with one field; Optional.Absent by default marks it as not provided, which Apollo
 * treats differently from an explicit null.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public data class PostPlayStandardTileEntityTreatmentInput(
  public val base: Optional<EntityTreatmentBaseInput> = Optional.Absent,
) {
  // Reports the schema's input type name.
  override fun toString(): String = "PinotCapabilitiesPostPlayStandardTileEntityTreatmentInput(base=$base)"
}
