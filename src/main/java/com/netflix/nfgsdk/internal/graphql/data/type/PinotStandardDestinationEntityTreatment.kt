/*
 * Describes the PinotStandardDestinationEntityTreatment object type and the four interfaces it
 * implements. The list is built when the companion first initializes, and each listed interface's
 * descriptor is read at that moment.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType
import com.apollographql.apollo.api.ObjectType

class PinotStandardDestinationEntityTreatment {
    companion object {
        val type: ObjectType = ObjectType.Builder("PinotStandardDestinationEntityTreatment").interfaces(listOf<InterfaceType>(
                ZenvaDexRequestStatus.type,
                NotificationSource.type,
                DeepLinkConfig.type,
                SharingApi.type)).build()
    }
}
