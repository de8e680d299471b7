/*
 * Declares the Apollo union NGPPlayer_AcknowledgeEnforcementOutcome, with two members from
 * InGameEventBase and SummarizeZenvaDexDB.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class AchievementError{
    companion object {
        val type = UnionType(
            "NGPPlayer_AcknowledgeEnforcementOutcome",
            InGameEventBase.type,
            SummarizeZenvaDexDB.objectType
        )
    }
}
