/*
 * Holds the Apollo schema descriptor for the object type NGP_GameSunset, implementing no
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ActionWithStructuredTracked {
    companion object {
        val type: ObjectType = ObjectType.Builder("NGP_GameSunset").build()
    }
}
