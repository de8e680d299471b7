/*
 * Describes the GraphQL object type UPIHandleModerationError, which implements both interfaces
 * held in HandleErrorBase.type and ReverseDelta.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.ObjectType

class RemovedContext {

    companion object {

        val type: ObjectType = ObjectType(
            name = "UPIHandleModerationError",
            implements = listOf(
                HandleErrorBase.type,
                ReverseDelta.type,
            ),
        )
    }
}
