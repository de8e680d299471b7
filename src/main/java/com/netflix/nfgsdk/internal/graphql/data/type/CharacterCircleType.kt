/*
 * Defines the PinotCharacterCircleEntityTreatment object type with its two interfaces, created
 * once in the companion and shared by every caller.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class CharacterCircleType {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("PinotCharacterCircleEntityTreatment").interfaces(listOf(
            ZenvaDexRequestStatus.type,
            SharingApi.type
        )).build()
  }
}
