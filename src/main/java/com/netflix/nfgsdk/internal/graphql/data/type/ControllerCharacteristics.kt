/*
 * Input object holding an optional action list, Optional.Absent by default, which leaves the field
 * out of the request.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class ControllerCharacteristics(
    val canHandleActions: Optional<List<RegisterForPushNotifications>> = Optional.Absent
) {
    override fun toString(): String = "PinotCapabilitiesButtonBaseInput(canHandleActions=$canHandleActions)"
}
