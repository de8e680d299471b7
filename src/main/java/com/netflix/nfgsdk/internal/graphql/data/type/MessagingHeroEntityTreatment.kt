/*
 * Holds the Apollo descriptor of object type PinotMessagingHeroEntityTreatment, implementing
 * ZenvaDexRequestStatus and SharingApi, built once and returned by type().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * Treatment for Messaging Hero Entity
 */
class MessagingHeroEntityTreatment {
  companion object Ref {
    private val type: ObjectType = ObjectType.Builder("PinotMessagingHeroEntityTreatment").interfaces(listOf(
        ZenvaDexRequestStatus.type, SharingApi.type())).build()

    fun type(): ObjectType = type
  }
}
