/*
 * Holds parsed fragment data for a boxshot treatment: an optional unified entity with its
 * movie-or-show fragment, and optional contextual artwork whose vertical artwork wraps BasicImage
 * data.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

public data class PinotStandardBoxshotEntityTreatment(
  public val unifiedEntity: UnifiedEntity?,
  public val contextualArtwork: ContextualArtwork?,
) : Fragment.Data {
  public data class UnifiedEntity(
    public val __typename: String,
    public val movieOrShowEntity: MovieOrShowEntity,
  )

  public data class ContextualArtwork(
    public val verticalArtwork: VerticalArtwork?,
  )

  public data class VerticalArtwork(
    public val __typename: String,
    public val basicImage: BasicImage,
  )
}
