/*
 * Describes the union UPISetHandleOutcome. Its value may be any of four members: SetHandleResult,
 * RemovedContext, LoggingEnvelope or DebugEvent.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.UnionType

class SimpleOperation {

    companion object {

        val type: UnionType = UnionType(
            name = "UPISetHandleOutcome",
            SetHandleResult.type,
            RemovedContext.type,
            LoggingEnvelope.type,
            DebugEvent.type,
        )
    }
}
