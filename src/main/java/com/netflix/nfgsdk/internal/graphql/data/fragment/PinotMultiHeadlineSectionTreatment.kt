/*
 * Holds the parsed data of a multi-headline section treatment: a required id, optional headlines,
 * optional per-orientation gradient flags, and an optional banner whose artwork may carry a URL.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment
import com.netflix.nfgsdk.internal.graphql.data.type.Orientation

data class PinotMultiHeadlineSectionTreatment(
  val id: String,
  val headline: String?,
  val subHeadline: String?,
  val orientationMetadata: List<OrientationMetadatum>?,
  val banner: Banner?
) : Fragment.Data {
  data class OrientationMetadatum(
    val orientation: Orientation,
    val showGradient: Boolean
  )
  
  data class Banner(
    val artwork: Artwork?
  )
  
  data class Artwork(
    val url: String?
  )
}
