/*
 * A read-only view over a list that callers pass on without copying; it reads as the list it wraps.
 */
package com.netflix.games

class WrappedList<T>(private val items: List<T>) : List<T> by items
