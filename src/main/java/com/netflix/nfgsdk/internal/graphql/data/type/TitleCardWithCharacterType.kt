/*
 * Builds the IrmaTitleCardWithCharacterEntityTreatment object type once, in the companion,
 * declaring the four listed interface types it implements by reading each one's companion type
 * value.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class TitleCardWithCharacterType {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("IrmaTitleCardWithCharacterEntityTreatment").interfaces(listOf(
            IrmaEntityTreatmentInterface.type,
            CharacterEntityTreatmentInterface.type,
            ActionTracked.type,
            ZenvaDexRequestStatus.type
        )).build()
  }
}
