/*
 * Stand-in for the maker's MSL library (no registry serves it): only the members the SDK calls,
 * written from its callers. Makes the MSL client from a config and a context.
 */
package com.netflix.msl.client

object hashCode {
    @JvmStatic
    fun diff(config: com.netflix.msl.client.d.isValid, context: com.netflix.msl.client.d.getMetrics): toString = toString(config, context)
}
