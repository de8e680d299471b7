/*
 * Part of the code's string-hiding runtime, written from its callers (GameAccessListenerWrapper,
 * OfflineToken). Classes by their hidden names. It decodes nothing: hidden strings stay hidden, and a
 * path that would read one throws.
 */
package com.netflix.mediaclient.reflect

object ClassResolver {
    /** Would name a hidden method or class. */
    @JvmStatic
    fun resolve(vararg key: Any?): Any = throw IllegalStateException("hidden strings are not decoded")
}
