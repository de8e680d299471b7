/*
 * Describes a GraphQL object type implementing two interfaces, whose type() calls run once when
 * the companion initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PinotResumeGameAction {
  public companion object {
    private val objectType: ObjectType = ObjectType.Builder("PinotResumeGameAction").interfaces(listOf(
      AppStateType.type, PinotTrackable.type,
    )).build()

    public fun type(): ObjectType = objectType
  }
}
