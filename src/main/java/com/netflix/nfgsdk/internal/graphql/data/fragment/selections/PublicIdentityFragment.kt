/*
 * Describes the selection set for an object with a required id and an optional publicIdentity,
 * whose handle is read down to its fullHandle string. The publicIdentity level also selects
 * __typename. The lists nest from fullHandleSelections up to rootSelections and are declared in
 * that order so each exists before it is embedded.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.Handle
import com.netflix.nfgsdk.internal.graphql.data.type.PublicIdentity

public object PublicIdentityFragment {
  /**
   * fullHandle is nullable, as are handle and publicIdentity, so any of the three levels may be
   * absent from the response.
   */
  private val fullHandleSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "fullHandle",
          type = GraphQLString.type
      ).build()
  )

  private val handleSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "handle",
          type = Handle.type
      ).selections(fullHandleSelections)
      .build()
  )

  private val rootSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "id",
          type = GraphQLID.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "publicIdentity",
          type = PublicIdentity.type
      ).selections(handleSelections)
      .build()
  )

  public fun selections(): List<CompiledSelection> = rootSelections
}
