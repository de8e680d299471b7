/*
 * Selects only the required id field of an object, for reuse wherever just the identifier is
 * needed.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.IdType

/**
 * Selections for id
 */
object IdSelections {
  @JvmStatic
  val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", IdType.type.notNull()).build()
  )
}
