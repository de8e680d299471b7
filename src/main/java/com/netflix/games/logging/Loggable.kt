/*
 * Mixes logging into the public API implementations: each supplies its logger and a tag, and every
 * helper logs under that tag. The result helpers return their input unchanged and log only a
 * failure (a result whose error is set), at debug level.
 */
package com.netflix.games.logging

import com.netflix.games.Error
import com.netflix.games.NetflixResult

interface Loggable {
    val logger: GamesLogger

    val tag: String

    fun logDebug(message: String) = logger.debug(tag) { message }

    /** The name that some implementations call logDebug by. */
    fun log(message: String) = logDebug(message)

    fun logInfo(message: String) = logger.info(tag) { message }

    fun logWarn(message: String) = logger.warn(tag) { message }

    fun logError(message: String) = logger.error(tag) { message }

    fun <T> logFailure(result: NetflixResult<T>, formatter: (Error) -> String = { it.toString() }): NetflixResult<T> {
        result.error?.let { error -> logger.debug(tag) { formatter(error) } }
        return result
    }

    fun <T> NetflixResult<T>.logFailure(): NetflixResult<T> = logFailure(this)

    fun <T> NetflixResult<T>.logErrors(): NetflixResult<T> = logFailure(this)

    companion object {
        @JvmStatic
        fun <T> logResult(loggable: Loggable, result: NetflixResult<T>): NetflixResult<T> =
            loggable.logFailure(result)
    }
}

typealias LoggingComponent = Loggable
