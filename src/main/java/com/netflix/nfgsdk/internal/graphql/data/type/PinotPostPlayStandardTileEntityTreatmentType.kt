/*
 * Holds the Apollo ObjectType for the schema type PinotPostPlayStandardTileEntityTreatment, which
 * implements the ZenvaDexRequestStatus and SharingApi interface types.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PinotPostPlayStandardTileEntityTreatmentType {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("PinotPostPlayStandardTileEntityTreatment").interfaces(listOf(ZenvaDexRequestStatus.type, SharingApi.type)).build()
  }
}
