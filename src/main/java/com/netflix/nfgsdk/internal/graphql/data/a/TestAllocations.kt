/*
 * Holds the schema descriptor for the GraphQL object type PushDeviceInfoOutput, which lists no
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.ObjectType

class TestAllocations {

    companion object {

        val type: ObjectType = ObjectType(
            name = "PushDeviceInfoOutput",
        )
    }
}
