/*
 * Input object with one optional base section field, omitted from requests unless given.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class CrashReportingApi(
    val base: Optional<SectionCapabilitiesBase> = Optional.Absent
) {
    override fun toString(): String = "PinotEpisodicPodcastSectionTreatmentInput(base=$base)"
}
