/*
 * Describes the GraphQL object type PinotCreatorHomeEntityTreatment as implementing ActionTracked,
 * ZenvaDexRequestStatus and SharingApi. PinotUIEntity includes it among its members.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotCreatorHomeEntityTreatment {
  companion object {
    public val type: ObjectType =
        ObjectType.Builder("PinotCreatorHomeEntityTreatment").interfaces(listOf(ActionTracked.Companion.type,
            ZenvaDexRequestStatus.Companion.type, SharingApi.Companion.type)).build()
  }
}
