/*
 * Builds one Apollo ObjectType descriptor, declared as implementing the interface from
 * ZenvaDexReadType.type, once when the companion initializes, and returns that same instance
 * through type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class AB71816_PinotAudioAndSubtitlesTabSectionTreatment {
  public companion object {
    private val objectType: ObjectType =
        ObjectType.Builder("AB71816_PinotAudioAndSubtitlesTabSectionTreatment").interfaces(listOf(ZenvaDexReadType.type)).build()

    public val type: ObjectType
      get() = objectType
  }
}
