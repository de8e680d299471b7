/*
 * Describes the selection set for an entity treatment whose concrete type decides which extra
 * fields are read. After the required __typename come four inline fragments. Each names exactly
 * one possible type and splices in the matching fragment's selections, so at most one applies to a
 * given response object. For example, a PinotBoxShotEntityTreatment typename pulls in only
 * BoxShotFragment's fields. A typename outside the four leaves only __typename selected.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

public object EntityTreatmentFragment {
  private val treatmentSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "PinotAppIconEntityTreatment",
          possibleTypes = listOf("PinotAppIconEntityTreatment")
      ).selections(AppIconFragment.selections()).build(),
      CompiledFragment.Builder(
          typeCondition = "PinotBoxShotEntityTreatment",
          possibleTypes = listOf("PinotBoxShotEntityTreatment")
      ).selections(BoxShotFragment.selections()).build(),
      CompiledFragment.Builder(
          typeCondition = "PinotStandardBoxshotEntityTreatment",
          possibleTypes = listOf("PinotStandardBoxshotEntityTreatment")
      ).selections(StandardBoxshotFragment.selections()).build(),
      CompiledFragment.Builder(
          typeCondition = "PinotPlayGameBillboardEntityTreatment",
          possibleTypes = listOf("PinotPlayGameBillboardEntityTreatment")
      ).selections(PlayGameBillboardFragment.selections()).build()
  )

  public fun selections(): List<CompiledSelection> = treatmentSelections
}
