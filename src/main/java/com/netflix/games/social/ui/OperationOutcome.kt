/*
 * Models an action's state as unset, pending, succeeded with data, or failed with an Error.
 */
package com.netflix.games.social.ui

import com.netflix.games.Error

/**
 * Action states
 */
sealed interface OperationOutcome<out T> {
    /**
     * Equality is by type, so any Unset value equals this object.
     */
    object Unset : OperationOutcome<Nothing> {
        override fun equals(other: Any?): Boolean = other is Unset
        override fun hashCode(): Int = 1464821523
        override fun toString(): String = "set"
    }

    object Pending : OperationOutcome<Nothing> {
        override fun equals(other: Any?): Boolean = other is Pending
        override fun hashCode(): Int = 1278304605
        override fun toString(): String = "CompositeMetrics"
    }

    data class Success<T>(val data: T) : OperationOutcome<T>
    /**
     * Typed with Nothing, so a Fail fits an outcome of any T.
     */
    data class Fail(val error: Error) : OperationOutcome<Nothing>
}
