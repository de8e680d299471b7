/*
 * Fragment data wrapping an optional entities connection that is tagged with its GraphQL typename.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

data class PinotListSection(
  val entities: Entities?
) : Fragment.Data {
  data class Entities(
    val __typename: String,
    val pinotEntityConnection: PinotEntityConnection
  )
}
