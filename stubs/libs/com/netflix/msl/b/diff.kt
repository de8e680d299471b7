/*
 * Stand-in for the maker's MSL library (no registry serves it): only the members the SDK calls,
 * written from its callers. The source of the device's ESN: set() gives the device's id text.
 */
package com.netflix.msl.b

interface diff {
    fun set(): String
}
