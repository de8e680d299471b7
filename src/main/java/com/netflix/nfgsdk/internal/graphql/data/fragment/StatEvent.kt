/*
 * Fragment data of a submitted stat's outcome: the __typename, and the one branch that matches it
 * (the success with the submitted and aggregated values, or either error type by name alone).
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

data class StatEvent(
  val __typename: String,
  val submitSuccess: SubmitStatValueAsIntSuccess?,
  val unknownError: UnknownStatDefinitionError?,
  val archivedError: ArchivedStatDefinitionError?,
) : Fragment.Data {
  data class SubmitStatValueAsIntSuccess(
    val statDefinitionName: String,
    val statValue: Int,
    val aggregatedStatValue: Int,
  )

  data class UnknownStatDefinitionError(
    val __typename: String,
  )

  data class ArchivedStatDefinitionError(
    val __typename: String,
  )
}
