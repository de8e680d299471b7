/*
 * Holds the Apollo descriptor of object type PinotMessagingSubjectLineSectionTreatment,
 * implementing ZenvaDexReadType and StepName; type() always returns the one instance built when
 * the companion initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * Section treatment for messaging subject line
 */
class MessagingSubjectLineSectionTreatment {
  companion object Ref {
    private val type: ObjectType = ObjectType.Builder("PinotMessagingSubjectLineSectionTreatment").interfaces(listOf(
        ZenvaDexReadType.type, PinotMessagingBaseSectionTreatment.type)).build()

    fun type(): ObjectType = type
  }
}
