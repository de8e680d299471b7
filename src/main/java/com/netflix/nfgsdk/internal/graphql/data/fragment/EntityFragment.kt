/*
 * The entity fragment of the discovery pages: an entity's id, headline and sub-headline, how it
 * shows in each orientation (with or without a gradient) and its banner artwork. Read and written
 * by EntityFragmentAdapters.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment
import com.netflix.nfgsdk.internal.graphql.data.type.Orientation

data class EntityFragment(
  val id: String,
  val headline: String?,
  val subHeadline: String?,
  val orientationMetadata: List<OrientationMetadata?>?,
  val banner: Artwork?,
) : Fragment.Data {
  data class OrientationMetadata(
    val orientation: Orientation,
    val showGradient: Boolean,
  )

  data class Artwork(
    val artwork: Url?,
  )

  data class Url(
    val url: String?,
  )
}
