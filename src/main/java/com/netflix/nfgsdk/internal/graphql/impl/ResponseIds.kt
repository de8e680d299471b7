/*
 * The response helpers under the name the login request reads the trace id by.
 */
package com.netflix.nfgsdk.internal.graphql.impl

typealias ResponseIds = ResponseUtils
