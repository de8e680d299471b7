/*
 * Reports the timing of each GraphQL call for QoE: the SDK's GraphQL client asks it for a user
 * action id, then tells it when the request starts, what came back and when it ends.
 */
package com.netflix.nfgsdk.internal.qoe.api.reporter

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Operation

interface GraphQlQoeReporter {
    fun <D : Operation.Data> createUserActionId(call: ApolloCall<D>): String?

    fun onRequestStart(userActionId: String?, operation: String)

    fun <D : Operation.Data> onResponse(call: ApolloCall<D>, response: ApolloResponse<D>, userActionId: String?)

    fun onRequestEnd(userActionId: String?, operation: String)
}
