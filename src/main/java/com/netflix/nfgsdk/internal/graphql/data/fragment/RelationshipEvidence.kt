/*
 * Fragment data holding the evidence list of a social relationship, each entry carrying one
 * WebViewGameplayEvent type.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment
import com.netflix.nfgsdk.internal.graphql.data.type.WebViewGameplayEvent

data class RelationshipEvidence(
  val evidence: List<Evidence>
) : Fragment.Data {
  data class Evidence(
    val type: WebViewGameplayEvent
  )
}
