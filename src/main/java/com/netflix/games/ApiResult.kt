/*
 * Both type parameters are covariant, so Success and Failure use Nothing for their unused side and
 * fit any ApiResult.
 */
package com.netflix.games

/**
 * Outcome of an operation: either a [Success] holding a value or a [Failure] holding an error.
 */
sealed interface ApiResult<out Value, out Error> {
    data class Success<out Value : Any>(val value: Value) : ApiResult<Value, Nothing>
    data class Failure<out Error : Any>(val error: Error) : ApiResult<Nothing, Error>
}
