/*
 * The object type UPIHandleUnavailableError, one member of a handle availability check's result.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class CheckHandleUnavailable {
    companion object {
        val type: ObjectType = ObjectType.Builder("UPIHandleUnavailableError").build()
    }
}
