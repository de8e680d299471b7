/*
 * Part of the code's string-hiding runtime, written from its callers (ActionFailed,
 * ValidateInputRejected, ProfileIconFragment). Helper methods by id: none is cached. It decodes
 * nothing: hidden strings stay hidden, and a path that would read one throws.
 */
package com.netflix.mediaclient.reflection

object MethodRegistry {
    /** Nothing is cached, so a lookup by id finds nothing. */
    @JvmStatic
    fun lookup(id: Int): Any? = null

    /** Would name a hidden method or class. */
    @JvmStatic
    fun load(vararg key: Any?): Any = throw IllegalStateException("hidden strings are not decoded")

    /** Would name a hidden method. */
    @JvmStatic
    fun resolve(vararg key: Any?): Any = throw IllegalStateException("hidden strings are not decoded")
}
