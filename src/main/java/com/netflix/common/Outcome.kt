/*
 * Result of a messaging or notification call: Success with its value, or Failure with its error
 * (also read as its value by the failure loggers).
 */
package com.netflix.common

sealed class Outcome<out A, out X> {
    data class Success<out A, out X>(val value: A) : Outcome<A, X>()

    data class Failure<out A, out X>(val error: X) : Outcome<A, X>() {
        val value: X get() = error
    }
}
