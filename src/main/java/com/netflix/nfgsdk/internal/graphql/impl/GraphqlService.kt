/*
 * The name under which the discovery UI agent and data source know the artwork parameter builder.
 */
package com.netflix.nfgsdk.internal.graphql.impl

typealias GraphqlService = EventSenderFactory
