/*
 * Describes the union SSOTokenRenewalOutcome, whose value is one of two members:
 * AddedMultipleContexs or WiredConnection.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.UnionType

class TimeZone {

    companion object {

        val type: UnionType = UnionType(
            name = "SSOTokenRenewalOutcome",
            AddedMultipleContexs.type,
            WiredConnection.type,
        )
    }
}
