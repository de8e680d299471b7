/*
 * Stand-in for the maker's MSL library (no registry serves it): only the members the SDK calls,
 * written from its callers. An MSL failure carrying the MslError that the agent's error mapping reads (putMetric()).
 */
package com.netflix.msl

class MslErrorException(private val error: MslError, message: String? = null) : MslException(message) {
    fun putMetric(): MslError = error
}
