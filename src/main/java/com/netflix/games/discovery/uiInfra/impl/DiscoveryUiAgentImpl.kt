/*
 * Holds a discovery data source and the user agent bound to it. Until bind runs, userAgent()
 * returns null and the data source stays uninitialized, so callers depend on bind being called
 * first.
 */
package com.netflix.games.discovery.uiInfra.impl

import com.netflix.games.discovery.data.DiscoveryDataSource
import com.netflix.games.discovery.data.DiscoveryDataSourceImpl
import com.netflix.games.discovery.uiInfra.api.DiscoveryUiAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.DeviceTypeUtils
import com.netflix.nfgsdk.internal.graphql.api.GraphqlClient
import com.netflix.nfgsdk.internal.graphql.impl.GraphqlClientImpl
import com.netflix.nfgsdk.internal.graphql.impl.GraphqlService

class DiscoveryUiAgentImpl : DiscoveryUiAgent {
    private val dataSource: DiscoveryDataSource = DiscoveryDataSourceImpl()
    private var agent: UserAgent? = null
    override fun dataSource(): DiscoveryDataSource = dataSource

    override fun userAgent(): UserAgent? = agent

    /**
     * Stores the user agent, then builds a GraphQL client and service from its context and
     * initializes the data source with them.
     */
    fun bind(userAgent: UserAgent) {
        agent = userAgent
        // The `!!` makes bind throw when no metrics logger is available.
        val logger = DeviceTypeUtils.getSystemMetricsLogger(userAgent.getClientContext().context())!!
        // This local shadows the field, so the call below needs `this.dataSource` to reach the
        // field.
        val dataSource: GraphqlClient = GraphqlClientImpl(logger)
        val apollo = GraphqlService(dataSource, userAgent.getClientContext().context())

        // The data source keeps the user agent's GraphQL client from bind time.
        this.dataSource.initialize(
            userAgent.graphQLClient(),
            apollo
        )
    }
}
