/*
 * Adapts a Kotlin lambda into a lifecycle Observer whose equality follows the wrapped function, so
 * separate wrappers around one lambda compare equal.
 */
package com.netflix.games.social

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a function in an [Observer]
 */
internal class FunctionObserver<T>(
     private val onChange: (T) -> Unit
): Observer<T>, FunctionAdapter {
    override fun onChanged(t: T) {
        onChange(t)
    }

    override fun getFunctionDelegate(): Function<*> = onChange

    // Observers wrapping the same function are equal
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    /**
     * Hashes the delegate so hashCode agrees with equals, which compares delegates.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
