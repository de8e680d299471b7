/*
 * Describes the selection set for an input field: a label reduced to its value, a validation
 * pattern, a masked flag, minimum and maximum lengths, and the current value. Every field here is
 * nullable and none selects __typename, so the data carries no type check.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLBoolean
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLInt
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.Label

public object InputFieldFragment {
  private val valueSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "value",
          type = GraphQLString.type
      ).build()
  )

  /**
   * The field name value appears in two places: once under label and once at this level. Because
   * they sit at different levels, the two values do not collide.
   */
  private val fieldSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "label",
          type = Label.type
      ).selections(valueSelections)
      .build(),
      CompiledField.Builder(
          name = "validationPattern",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "masked",
          type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
          name = "minLength",
          type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
          name = "maxLength",
          type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
          name = "value",
          type = GraphQLString.type
      ).build()
  )

  public fun selections(): List<CompiledSelection> = fieldSelections
}
