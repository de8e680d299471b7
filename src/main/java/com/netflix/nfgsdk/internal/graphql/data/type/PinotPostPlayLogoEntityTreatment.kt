/*
 * Holds the ObjectType descriptor, registered under the builder's name string rather than the
 * class name, and implementing TrackIdentifier.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotPostPlayLogoEntityTreatment {
    companion object {
        val type: ObjectType = ObjectType.Builder(
            name = "AB74220_PinotPostPlayLogoEntityTreatment"
        ).interfaces(
            listOf(
                ZenvaDexRequestStatus.type
            )
        ).build()
    }
}
