/*
 * Holds the Apollo schema descriptor for the GraphQL object type
 * NGPStat_ArchivedStatDefinitionError, which declares no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ProfileIdentity {
    companion object {
        val type: ObjectType = ObjectType.Builder("NGPStat_ArchivedStatDefinitionError").build()
    }
}
