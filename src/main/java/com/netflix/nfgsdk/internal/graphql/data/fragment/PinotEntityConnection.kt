/*
 * Holds one page of a GraphQL connection: a total count, a nullable list of cursor-tagged edges
 * whose nodes may be null, and the paging flags.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

data class PinotEntityConnection(
  val totalCount: Int,
  val edges: List<Edge>?,
  val pageInfo: PageInfo
) : Fragment.Data {
  data class Edge(
    val cursor: String,
    val node: Node?
  )

  data class Node(
    val __typename: String,
    val pinotUIEntity: PinotUIEntity
  )

  data class PageInfo(
    val endCursor: String?,
    val hasNextPage: Boolean,
    val hasPreviousPage: Boolean
  )
}
