/*
 * Holds the Apollo descriptor of object type PinotMessagingHeroSectionTreatment, implementing
 * ZenvaDexReadType and StepName, built once and returned unchanged by type().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * Section treatment for messaging hero
 */
class MessagingHeroSectionTreatment {
  companion object Ref {
    private val type: ObjectType = ObjectType.Builder("PinotMessagingHeroSectionTreatment").interfaces(listOf(
        ZenvaDexReadType.type, PinotMessagingBaseSectionTreatment.type)).build()

    fun type(): ObjectType = type
  }
}
