/*
 * Parsed fragment data for optional game artwork; its key and url may each be null.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

public data class GameArtwork(
  public val artwork: Artwork?,
) : Fragment.Data {
  public data class Artwork(
    public val key: String?,
    public val url: String?,
  )
}
