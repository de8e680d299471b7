/*
 * GraphQL input object whose single base field stays Optional.Absent unless set.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class AB71816_PinotCapabilitiesAudioAndSubtitlesTabSectionTreatmentInput(
  val base: Optional<DeepLinksApi> = Optional.Absent
)
