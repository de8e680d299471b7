/*
 * Describes the GraphQL object type NGPPublicUserLookupError for Apollo, which implements the
 * single interface held in ErrorOutcome.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class RequestPlayerAccess {
    companion object {
        val type: ObjectType = ObjectType.Builder("NGPPublicUserLookupError").interfaces(listOf(ErrorOutcome.type)).build()
    }
}
