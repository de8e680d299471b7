/*
 * Wraps one optional ControllerCharacteristics value as GraphQL input, Absent by default so it is
 * omitted unless set.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class Callback(
    val base: Optional<ControllerCharacteristics> = Optional.Absent
) {
    // Reports the GraphQL input type's name
    override fun toString(): String = "PinotCapabilitiesPlaybackButtonInput(base=" + base + ")"
}
