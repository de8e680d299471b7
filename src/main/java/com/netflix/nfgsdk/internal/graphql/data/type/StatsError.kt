/*
 * The object type NGPStat_UnknownStatDefinitionError, one member of an aggregated stat's outcome.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class StatsError {
    companion object {
        val type: ObjectType = ObjectType.Builder("NGPStat_UnknownStatDefinitionError").build()
    }
}
