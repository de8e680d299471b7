/*
 * Input object wrapping an optional SectionCapabilitiesBase, absent by default; toString prints
 * the schema input name.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class CpuMetricsCollectorInitializer(
    val base: Optional<SectionCapabilitiesBase> = Optional.Absent
) {
    override fun toString(): String = "Ab67034_PinotCapabilitiesVerticalClipGridSectionTreatmentInput(base=$base)"
}
