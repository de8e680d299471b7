/*
 * Stand-in for the maker's MSL library (no registry serves it): only the members the SDK calls,
 * written from its callers. An MSL error: its code and what kind of recovery it asks for.
 */
package com.netflix.msl

class MslError(val code: Int, val kind: Kind) {
    enum class Kind { REINIT, REAUTH, BAD_CHALLENGE, RECOVERABLE, FATAL }
}
