/*
 * The process's QoE instance as the SDK's network code reads it: the tracker whose HTTP interceptor
 * times each GraphQL request, and the reporter of each GraphQL call. The QoE manager registers
 * itself when it is created; until then current() is null and requests go out untracked.
 */
package com.netflix.nfgsdk.internal.qoe.api

import com.netflix.nfgsdk.internal.qoe.api.b.ApolloTracker
import com.netflix.nfgsdk.internal.qoe.api.reporter.GraphQlQoeReporter

interface QoeApi {
  fun metrics(): ApolloTracker?

  fun graphQlReporter(): GraphQlQoeReporter?

  companion object {
    @Volatile
    private var current: QoeApi? = null

    fun current(): QoeApi? = current

    internal fun register(api: QoeApi) {
      current = api
    }
  }
}
