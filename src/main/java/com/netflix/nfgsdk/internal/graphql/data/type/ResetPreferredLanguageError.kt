/*
 * The object type NGPPlayer_ResetPreferredLanguageError, one member of the reset-language result.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ResetPreferredLanguageError {
    companion object {
        val type: ObjectType = ObjectType.Builder("NGPPlayer_ResetPreferredLanguageError").build()
    }
}
