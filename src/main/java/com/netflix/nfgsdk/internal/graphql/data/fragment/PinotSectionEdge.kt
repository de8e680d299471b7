/*
 * Holds one section-list edge: a required id and cursor, plus an optional node carrying its
 * typename and section data.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

data class PinotSectionEdge(
  val id: String,
  val cursor: String,
  val node: Node?
) : Fragment.Data {
  data class Node(
    val __typename: String,
    val pinotSectionData: PinotSectionData?
  )
}
