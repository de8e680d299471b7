/*
 * Input object wrapping an optional base button input, Optional.Absent and so omitted unless set.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class CpuMetrics(
    val base: Optional<ControllerCharacteristics> = Optional.Absent
) {
    override fun toString(): String = "Ab67034_PinotCapabilitiesArtworkButtonInput(base=$base)"
}
