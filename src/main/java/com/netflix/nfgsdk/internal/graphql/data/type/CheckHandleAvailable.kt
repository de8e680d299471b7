/*
 * The object type UPIHandleAvailable, one member of a handle availability check's result.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class CheckHandleAvailable {
    companion object {
        val type: ObjectType = ObjectType.Builder("UPIHandleAvailable").build()
    }
}
