/*
 * Part of the code's string-hiding runtime, written from its callers (CompleteErrorActivity). Helper
 * methods and classes by id: none is cached. It decodes nothing: hidden strings stay hidden, and a
 * path that would read one throws.
 */
package com.netflix.mediaclient.reflection

object ReflectionResolver {
    /** Nothing is cached, so a lookup by id finds nothing. */
    @JvmStatic
    fun getCached(id: Int): Any? = null

    /** Would name a hidden method or class. */
    @JvmStatic
    fun resolveMethod(vararg key: Any?): Any = throw IllegalStateException("hidden strings are not decoded")

    /** Would name a hidden method or class. */
    @JvmStatic
    fun resolveClass(vararg key: Any?): Any = throw IllegalStateException("hidden strings are not decoded")
}
