/*
 * Stand-in for the maker's MSL library (no registry serves it): only the members the SDK calls,
 * written from its callers. The MSL client's context.
 */
package com.netflix.msl.client.d

interface getMetrics
