/*
 * A failed stats request, carrying the error code that is reported to callers (-7 network, -8
 * unavailable, -1 otherwise).
 */
package com.netflix.games.progression.stats

class StatsException(val errorCode: Int, message: String, cause: Throwable? = null) : Exception(message, cause)
