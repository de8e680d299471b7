/*
 * Input object with one field, base, which defaults to Optional.Absent and is then omitted from
 * requests.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class ContextListener(
    val base: Optional<ControllerCharacteristics> = Optional.Absent
) {
    override fun toString(): String = "PinotCapabilitiesCountdownHawkinsButtonInput(base=$base)"
}
