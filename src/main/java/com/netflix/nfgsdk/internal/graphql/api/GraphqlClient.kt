/*
 * The name under which the discovery UI agent knows the device tier source.
 */
package com.netflix.nfgsdk.internal.graphql.api

typealias GraphqlClient = DeviceTierProvider
