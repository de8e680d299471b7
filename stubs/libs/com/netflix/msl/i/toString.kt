/*
 * Stand-in for the maker's MSL library (no registry serves it): only the members the SDK calls,
 * written from its callers. User authentication data made of the user's identity and its credential.
 */
package com.netflix.msl.i

class toString(val identity: String?, val credential: String?) : diff()
