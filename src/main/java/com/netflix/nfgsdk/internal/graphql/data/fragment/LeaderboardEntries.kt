/*
 * Holds one page of fragment data for Apollo: a typename-tagged paging block and a list of edges,
 * each wrapping a node that pairs a typename with an entry.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

data class LeaderboardEntries(
    val pageInfo: PageInfo,
    val edges: List<Edge>
) : Fragment.Data {
  data class PageInfo(
      val __typename: String,
      val pageInfo: com.netflix.nfgsdk.internal.graphql.data.fragment.PageInfo
  )

  data class Edge(
      val node: Node
  )

  data class Node(
      val __typename: String,
      val leaderboardEntry: LeaderboardEntry
  )
}
