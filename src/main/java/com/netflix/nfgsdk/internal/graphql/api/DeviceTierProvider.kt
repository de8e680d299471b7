/*
 * The name under which the artwork parameter builders and their fixed-tier source know the device
 * tier source.
 */
package com.netflix.nfgsdk.internal.graphql.api

typealias DeviceTierProvider = com.netflix.nfgsdk.internal.graphql.client.SystemMetricsSource
