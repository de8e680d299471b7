/*
 * Holds the ObjectType for PinotRankedAppIconEntityTreatment, which implements the
 * ZenvaDexRequestStatus and SharingApi interface types.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PinotRankedAppIconEntityTreatmentType {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("PinotRankedAppIconEntityTreatment").interfaces(listOf(ZenvaDexRequestStatus.type,
        SharingApi.type)).build()
  }
}
