/*
 * Builds the PinotRankedCardEntityTreatment object descriptor once, recording the three interfaces
 * it implements, and returns that shared instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotRankedCardEntityTreatmentType {
  companion object {
    private val type: ObjectType = ObjectType.Builder("PinotRankedCardEntityTreatment").interfaces(listOf(ZenvaDexRequestStatus.type, NotificationSource.type,
        SharingApi.type)).build()

    fun typeDefinition(): ObjectType = type
  }
}
