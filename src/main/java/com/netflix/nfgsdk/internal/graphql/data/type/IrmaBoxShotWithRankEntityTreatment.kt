/*
 * Describes a GraphQL object type as Apollo metadata and names its four interfaces: two Irma
 * treatment interfaces, ActionTracked and ZenvaDexRequestStatus.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class IrmaBoxShotWithRankEntityTreatment {
  public companion object {
    public val type: ObjectType =
        ObjectType.Builder("IrmaBoxShotWithRankEntityTreatment").interfaces(listOf(IrmaEntityTreatmentType.type,
        IrmaUnifiedEntityWrapper.type, ActionTracked.type,
        ZenvaDexRequestStatus.type)).build()
  }
}
