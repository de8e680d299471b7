/*
 * Input object for artwork capabilities that needs two ImageResolution values; its five Optional
 * fields have no defaults, so callers must pass Optional.Absent explicitly.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public data class TVUIArtworkCapability(
  public val deviceResolution: ImageResolution,
  public val artworkResolution: ImageResolution,
  public val roundingStrategy: Optional<SocialDao>,
  public val supportsAstcFormat: Optional<Boolean>,
  public val useWebPForLargeImages: Optional<Boolean>,
  public val useWebPForAllImages: Optional<Boolean>,
  public val disablePersonalization: Optional<Boolean>,
)
