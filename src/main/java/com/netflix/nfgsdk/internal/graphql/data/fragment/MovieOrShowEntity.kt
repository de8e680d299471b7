/*
 * Holds the MovieOrShowEntity fragment on UnifiedEntity: the type name and, when the entity is a
 * Video, its VideoSummaryData.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

data class MovieOrShowEntity(
  val __typename: String,
  val videoSummaryData: VideoSummaryData?,
) : Fragment.Data
