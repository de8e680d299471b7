/*
 * Describes UPIHandleModerationError as an object type that implements both ModerationError and
 * UPIHandleError, so a fragment on either interface can select its fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType
import com.apollographql.apollo.api.ObjectType

class UPIHandleModerationError {
    companion object {
        val type: ObjectType = ObjectType.Builder("UPIHandleModerationError").interfaces(listOf<InterfaceType>(
                ModerationError.type,
                UPIHandleError.type)).build()
    }
}
