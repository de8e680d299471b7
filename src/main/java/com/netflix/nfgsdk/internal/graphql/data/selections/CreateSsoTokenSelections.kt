/*
 * Defines the selection for one required createSSOToken string field that takes no arguments and
 * has no subselections; root() returns the same prebuilt list each time.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.StringType

object CreateSsoTokenSelections {
  private val rootSelections: List<CompiledSelection> = buildList {
    add(CompiledField.Builder(
        name="createSSOToken",
        type=StringType.type.notNull()
    ).build())
  }

  @JvmStatic
  fun root(): List<CompiledSelection> = rootSelections
}
