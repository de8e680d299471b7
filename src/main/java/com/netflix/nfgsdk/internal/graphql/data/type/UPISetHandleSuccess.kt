/*
 * Schema descriptor for the UPISetHandleSuccess object type, which declares no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class UPISetHandleSuccess {
    companion object {
        val type: ObjectType = ObjectType.Builder("UPISetHandleSuccess").build()
    }
}
