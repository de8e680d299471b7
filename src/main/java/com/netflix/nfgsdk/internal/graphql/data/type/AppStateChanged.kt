/*
 * Holds the Apollo schema descriptor for the object type NGPPlayer_ResetPreferredLanguageSuccess,
 * which declares no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AppStateChanged {
    companion object {
        val type: ObjectType = ObjectType.Builder("NGPPlayer_ResetPreferredLanguageSuccess")
                .build()
    }
}
