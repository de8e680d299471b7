/*
 * Internal result of an operation: Success with its value or Failure with its error (also read as
 * its reason).
 */
package com.netflix.games

sealed interface Outcome<out A, out X> {
    data class Success<out A>(val value: A) : Outcome<A, Nothing>

    data class Failure<out X>(val error: X) : Outcome<Nothing, X> {
        val reason: X get() = error
    }
}
