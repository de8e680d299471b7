/*
 * Holds an aggregated stat result as a __typename plus one nullable field per concrete type.
 * JSONException.AggregatedStatOutcome fills only the field whose type matches the typename and
 * leaves the others null. toString labels the output AggregatedStatOutcome, the adapter's name,
 * rather than the class name.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

data class NoConnectionError(
  val __typename: String,
  val onNGPStat_StatValueSuccess: OnNGPStat_StatValueSuccess?,
  val onNGPStat_UnknownStatDefinitionError: OnNGPStat_UnknownStatDefinitionError?,
  val onNGPStat_StatValueNotFoundError: OnNGPStat_StatValueNotFoundError?,
) : Fragment.Data {
  override fun toString(): String =
    "AggregatedStatOutcome(__typename=$__typename, onNGPStat_StatValueSuccess=$onNGPStat_StatValueSuccess" +
      ", onNGPStat_UnknownStatDefinitionError=$onNGPStat_UnknownStatDefinitionError" +
      ", onNGPStat_StatValueNotFoundError=$onNGPStat_StatValueNotFoundError)"

  data class OnNGPStat_StatValueSuccess(
    val statDefinitionName: String,
    val aggregatedStatValue: kotlin.Any,
  )

  data class OnNGPStat_UnknownStatDefinitionError(
    val __typename: String,
  )

  data class OnNGPStat_StatValueNotFoundError(
    val __typename: String,
  )
}
