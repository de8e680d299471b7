/*
 * Part of the code's string-hiding runtime, written from its callers (CompositeMetrics, CrashReporter,
 * EsnFactory, ProfileStoreImpl, UnlockedMarkAsReadSelections). Helper methods by id: none is cached.
 * It decodes nothing: hidden strings stay hidden, and a path that would read one throws.
 */
package com.netflix.mediaclient.reflect

object MethodCache {
    /** Nothing is cached, so a lookup by id finds nothing. */
    @JvmStatic
    fun get(id: Int): Any? = null

    /** Nothing is cached, so a lookup by id finds nothing. */
    @JvmStatic
    fun lookup(id: Int): Any? = null

    /** Nothing is cached, so a lookup by id finds nothing. */
    @JvmStatic
    fun getCachedMethod(id: Int): Any? = null

    /** Nothing is cached, so a lookup by id finds nothing. */
    @JvmStatic
    fun getCached(id: Int): Any? = null

    /** Would name a hidden method or class. */
    @JvmStatic
    fun resolve(vararg key: Any?): Any = throw IllegalStateException("hidden strings are not decoded")

    /** Would name a hidden method or class. */
    @JvmStatic
    fun resolveMethod(vararg key: Any?): Any = throw IllegalStateException("hidden strings are not decoded")
}
