/*
 * Stand-in for the maker's MSL library (no registry serves it): only the members the SDK calls,
 * written from its callers. An MSL failure.
 */
package com.netflix.msl

open class MslException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
