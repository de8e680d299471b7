/*
 * Holds the result of submitting a stat value, with one nullable part for each possible outcome
 * type. When StatOutcomeAdapters reads it, only the part matching __typename is set and the others
 * are left null.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

data class StatOutcome(
  val __typename: String,
  val onNGPStat_SubmitStatValueSuccess: OnNGPStat_SubmitStatValueSuccess?,
  val onNGPStat_UnknownStatDefinitionError: OnNGPStat_UnknownStatDefinitionError?,
  val onNGPStat_ArchivedStatDefinitionError: OnNGPStat_ArchivedStatDefinitionError?,
) : Fragment.Data {
  data class OnNGPStat_SubmitStatValueSuccess(
    val statDefinitionName: String,
    val statValue: Any,
    val aggregatedStatValue: Any,
  )

  data class OnNGPStat_UnknownStatDefinitionError(
    val __typename: String,
  )

  data class OnNGPStat_ArchivedStatDefinitionError(
    val __typename: String,
  )
}
