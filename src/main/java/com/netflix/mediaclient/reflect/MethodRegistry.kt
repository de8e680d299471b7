/*
 * Part of the code's string-hiding runtime, written from its callers (LogoutSelections). Helper
 * methods by id: none is cached. It decodes nothing: hidden strings stay hidden, and a path that would
 * read one throws.
 */
package com.netflix.mediaclient.reflect

object MethodRegistry {
    /** Nothing is cached, so a lookup by id finds nothing. */
    @JvmStatic
    fun cachedMethod(id: Int): Any? = null

    /** Would name a hidden method or class. */
    @JvmStatic
    fun loadMethod(vararg key: Any?): Any = throw IllegalStateException("hidden strings are not decoded")
}
