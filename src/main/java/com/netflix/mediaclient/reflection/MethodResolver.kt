/*
 * Part of the code's string-hiding runtime, written from its callers (ErrorOccurred,
 * ExceptionOccurred, AccountFragments). Helper methods by id: none is cached. It decodes nothing:
 * hidden strings stay hidden, and a path that would read one throws.
 */
package com.netflix.mediaclient.reflection

object MethodResolver {
    /** Nothing is cached, so a lookup by id finds nothing. */
    @JvmStatic
    fun cached(id: Int): Any? = null

    /** Nothing is cached, so a lookup by id finds nothing. */
    @JvmStatic
    fun findCached(id: Int): Any? = null

    /** Would name a hidden method or class. */
    @JvmStatic
    fun resolve(vararg key: Any?): Any = throw IllegalStateException("hidden strings are not decoded")
}
