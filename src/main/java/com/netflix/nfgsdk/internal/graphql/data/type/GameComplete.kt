/*
 * Declares the schema object type PinotMessagingContentBlockSectionTreatment, which implements the
 * two interface types held by ZenvaDexReadType and MessagingSectionInterface.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class GameComplete {
    companion object {
        val type: ObjectType = ObjectType.Builder("PinotMessagingContentBlockSectionTreatment")
            .interfaces(listOf(ZenvaDexReadType.type, MessagingSectionInterface.type))
            .build()
    }
}
