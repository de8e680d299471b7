/*
 * Describes the GraphQL union NGPAchievement_MarkAsReadOutcome for Apollo, whose possible members
 * are the object types held by SampleEvent, TimingEvent and NetflixTraceEventTypeSample.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class ProfileSettings {
    companion object {
        val type: UnionType = UnionType("NGPAchievement_MarkAsReadOutcome", *arrayOf(
            SampleEvent.type,
            TimingEvent.objectType,
            NetflixTraceEventTypeSample.type
        ))
    }
}
