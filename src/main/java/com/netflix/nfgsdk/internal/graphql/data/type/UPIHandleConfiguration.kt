/*
 * Describes the UPIHandleConfiguration object type, which implements ActionTracked and is one of
 * the two members of the UPIHandleConfigurationOutcome union.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType
import com.apollographql.apollo.api.ObjectType

class UPIHandleConfiguration {
    companion object {
        val type: ObjectType = ObjectType.Builder("UPIHandleConfiguration").interfaces(listOf<InterfaceType>(ActionTracked.type)).build()
    }
}
