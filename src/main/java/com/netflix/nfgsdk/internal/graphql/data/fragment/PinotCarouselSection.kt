/*
 * Fragment data for a carousel section: an optional entities connection tagged with its type name.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

data class PinotCarouselSection(
  val entities: Entities?,
) : Fragment.Data {
  data class Entities(
    val __typename: String,
    val pinotEntityConnection: PinotEntityConnection,
  )
}
