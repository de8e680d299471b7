/*
 * Builds the Apollo ObjectType PinotMessagingCollectionButtonSectionTreatment once. It implements
 * the interfaces from ZenvaDexReadType.type and StepName.type, which are read while this
 * companion initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class FirstTimeUserExperienceComplete {
  companion object {
    private val typeInstance = ObjectType.Builder("PinotMessagingCollectionButtonSectionTreatment")
      .interfaces(
        listOf(
          ZenvaDexReadType.type,
          StepName.type
        )
      )
      .build()

    val type: ObjectType
        get() = typeInstance
  }
}
