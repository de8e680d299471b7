/*
 * Holds the parsed data of a single-item section fragment, whose optional entity carries its type
 * name and nested PinotUIEntity fragment data.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

public data class SingleItemSection(
  public val entity: Entity?,
) : Fragment.Data {
  // Reports the GraphQL fragment name rather than the class name.
  public override fun toString(): String = "PinotSingleItemSection(entity=$entity)"

  public data class Entity(
    public val __typename: String,
    public val pinotUIEntity: PinotUIEntity,
  )
}
