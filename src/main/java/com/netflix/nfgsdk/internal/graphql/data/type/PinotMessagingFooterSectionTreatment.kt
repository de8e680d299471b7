/*
 * Describes the PinotMessagingFooterSectionTreatment object type. It implements ZenvaDexReadType
 * and the PinotMessagingBaseSectionTreatment interface declared alongside it, so fragments on
 * either interface match it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType
import com.apollographql.apollo.api.ObjectType

class PinotMessagingFooterSectionTreatment {
    companion object {
        val type: ObjectType = ObjectType.Builder("PinotMessagingFooterSectionTreatment").interfaces(listOf<InterfaceType>(
                ZenvaDexReadType.type,
                PinotMessagingBaseSectionTreatment.type)).build()
    }
}
