/*
 * Input object with one optional nested field, absent by default; toString shows the schema input
 * name, not the class name.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class CpuFrequencyMetrics(
    val capabilitiesByChildSection: Optional<ParentalGateResult> = Optional.Absent
) {
    override fun toString(): String = "AB74220_PinotCapabilitiesHawkinsFlexLayoutSectionInput(capabilitiesByChildSection=$capabilitiesByChildSection)"
}
