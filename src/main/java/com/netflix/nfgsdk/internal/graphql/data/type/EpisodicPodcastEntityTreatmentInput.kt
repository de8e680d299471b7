/*
 * Input holder with one optional entity treatment base; equals and hashCode come from the data
 * class, while toString prints its own label.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class EpisodicPodcastEntityTreatmentInput(
  val base: Optional<EntityTreatmentBaseInput> = Optional.Absent
) {
  override fun toString(): String = "PinotCapabilitiesEpisodicPodcastEntityTreatmentInput(base=$base)"
}
