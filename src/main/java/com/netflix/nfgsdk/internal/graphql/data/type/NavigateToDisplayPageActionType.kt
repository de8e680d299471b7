package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType
import com.apollographql.apollo.api.ObjectType

/**
 * Describes one schema object type for Apollo declaring three interfaces. Each descriptor is
 * fetched from its accessor during companion initialisation, and getType then returns the same
 * built instance.
 */
public class NavigateToDisplayPageActionType {
  public companion object Accessor {
    private val type: ObjectType = ObjectType.Builder("PinotNavigateToDisplayPageAction")
      .interfaces(listOf<InterfaceType>(AppStateType.type,
          PinotTrackable.type, Stat.type))
      .build()

    public fun getType() = type
  }
}
