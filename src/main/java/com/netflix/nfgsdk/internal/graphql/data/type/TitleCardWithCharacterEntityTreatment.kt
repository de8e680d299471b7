/*
 * Holds the Apollo descriptor of object type PinotTitleCardWithCharacterEntityTreatment, built
 * once when the companion loads, with four interfaces each taken from its own Ref.type().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class TitleCardWithCharacterEntityTreatment {
  companion object Ref {
    private val type: ObjectType = ObjectType.Builder("PinotTitleCardWithCharacterEntityTreatment").interfaces(listOf(
        ZenvaDexRequestStatus.type, PlayerIdentityResult.type(), DeepLinkContext.type(),
        SharingApi.type())).build()

    fun type(): ObjectType = type
  }
}
