/*
 * The name under which the discovery UI agent knows the fixed device tier source.
 */
package com.netflix.nfgsdk.internal.graphql.impl

typealias GraphqlClientImpl = MetricsSource
