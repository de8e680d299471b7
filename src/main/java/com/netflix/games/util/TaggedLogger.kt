/*
 * Mixes logging into implementers, which supply a LazyLogger and a fixed tag. Every helper adds
 * that tag. The result helpers return their input unchanged and log failures only, at debug level.
 */
package com.netflix.games.util

import com.netflix.games.Error
import com.netflix.games.NetflixResult
import com.netflix.games.Outcome

interface TaggedLogger {
    val logger: LazyLogger

    val tag: String

    fun logValue(value: String) {
        logger.putValue(tag, value)
    }

    fun logInfo(value: String) {
        logger.putInfo(tag, value)
    }

    fun logError(value: String) {
        logger.putError(tag, value)
    }

    // Only failures are logged; the result is passed through unchanged.
    fun <A, X> logResult(result: Outcome<out A, out X>, formatter: (X) -> String = { it.toString() }): Outcome<A, X> =
        when (result) {
            is Outcome.Success -> result
            is Outcome.Failure -> {
                // The formatter runs only if the logger evaluates the lambda.
                logger.putDebug(tag) { formatter(result.error) }
                result
            }
        }

    /**
     * A result counts as failed whenever its error is non-null, whatever else it holds.
     */
    fun <T> logFailure(result: NetflixResult<T>, formatter: (Error) -> String = { it.toString() }): NetflixResult<T> =
        if (result.error == null) {
            result
        } else {
            logger.putDebug(tag) { formatter(result.error!!) }
            result
        }
}
