/*
 * Describes the PinotMessagingContentBlockEntityTreatment object type, which implements
 * ZenvaDexRequestStatus and SharingApi, two of the four interfaces listed for
 * PinotStandardDestinationEntityTreatment.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType
import com.apollographql.apollo.api.ObjectType

class PinotMessagingContentBlockEntityTreatment {
    companion object {
        val type: ObjectType = ObjectType.Builder("PinotMessagingContentBlockEntityTreatment").interfaces(listOf<InterfaceType>(
                ZenvaDexRequestStatus.type,
                SharingApi.type)).build()
    }
}
