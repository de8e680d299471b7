/*
 * The object type NGPPlayer_ResetPreferredLanguageSuccess, one member of the reset-language result.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ResetPreferredLanguageSuccess {
    companion object {
        val type: ObjectType = ObjectType.Builder("NGPPlayer_ResetPreferredLanguageSuccess").build()
    }
}
