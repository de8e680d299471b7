/*
 * Stand-in for the maker's MSL library (no registry serves it): only the members the SDK calls,
 * written from its callers. The MSL client: it keeps the config and context it was made with.
 */
package com.netflix.msl.client

class toString(val config: com.netflix.msl.client.d.isValid, val context: com.netflix.msl.client.d.getMetrics)
