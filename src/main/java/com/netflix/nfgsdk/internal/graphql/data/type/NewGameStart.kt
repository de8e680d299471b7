/*
 * Holds the schema descriptor for the GraphQL object type PinotMessagingHeaderSectionTreatment. It
 * implements the interfaces from ZenvaDexReadType.type and HeaderSectionInterface.type, in that
 * order.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NewGameStart {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "PinotMessagingHeaderSectionTreatment").interfaces(
                listOf(ZenvaDexReadType.type, HeaderSectionInterface.type)).build()
    }
}
