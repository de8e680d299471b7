/*
 * Declares UPIHandleError as an interface type, which UPIHandleModerationError lists among its
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class UPIHandleError {
    companion object {
        val type: InterfaceType = InterfaceType.Builder("UPIHandleError").build()
    }
}
