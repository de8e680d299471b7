/*
 * Holds the Apollo schema descriptor for the object type
 * NGPPlayer_HandleSuggestionsPoolExhaustedError, which declares no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ApiEndMobile {
    companion object {
        val type: ObjectType = ObjectType.Builder("NGPPlayer_HandleSuggestionsPoolExhaustedError")
                .build()
    }
}
