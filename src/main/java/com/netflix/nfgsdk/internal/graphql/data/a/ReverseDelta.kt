/*
 * Declares the GraphQL interface UPIHandleError, which RemovedContext's object type implements.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.InterfaceType

class ReverseDelta {

    companion object {

        val type: InterfaceType = InterfaceType("UPIHandleError")
    }
}
