/*
 * What sends the SDK's data requests (the network agent): addRequest queues a request, false when it
 * is held or refused; it also gives the GraphQL repository built over it. It is the data request queue
 * that the GraphQL engine sends through.
 */
package com.netflix.mediaclient.service.a

import com.netflix.mediaclient.service.request.DataRequestQueue
import com.netflix.mediaclient.servicemgr.NetflixDataRequest
import com.netflix.nfgsdk.internal.graphql.repository.GraphQLRepository

interface DataRequestSender : DataRequestQueue {
    fun addRequest(netflixDataRequest: NetflixDataRequest?): Boolean

    fun getGraphQLRepository(): GraphQLRepository

    override fun addDataRequest(request: NetflixDataRequest): Boolean = addRequest(request)
}
