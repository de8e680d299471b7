/*
 * The features part of an artwork request (the features field of the ArtworkParams input,
 * described by EventSender): the artwork style, whether a persistent id is wanted and whether
 * a still box shot is wanted, each left absent unless the caller sets it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class ArtworkFeaturesInput(
  val sequence: Optional<ArtworkStyle?> = Optional.Absent,
  val persistentId: Optional<Boolean?> = Optional.Absent,
  val `still_box`: Optional<Boolean?> = Optional.Absent
)
