/*
 * Fragment data for a gallery section, holding an optional entities object made of a type name and
 * a connection.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

data class PinotGallerySection(
  val entities: Entities?,
) : Fragment.Data {
  data class Entities(
    val __typename: String,
    val pinotEntityConnection: PinotEntityConnection,
  ) {
    companion object {
      const val STABLE: Int = 8
    }
  }
}
