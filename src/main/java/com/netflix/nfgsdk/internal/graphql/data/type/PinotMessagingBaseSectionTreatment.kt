/*
 * Declares PinotMessagingBaseSectionTreatment as an interface type with no parent interfaces;
 * PinotMessagingFooterSectionTreatment implements it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class PinotMessagingBaseSectionTreatment {
    companion object {
        val type: InterfaceType = InterfaceType.Builder("PinotMessagingBaseSectionTreatment").build()

        val interfaceType: InterfaceType get() = type
    }
}
