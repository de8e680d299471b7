package com.netflix.mediaclient.reflect

// Part of the code's string-hiding runtime, written from its callers: MethodCache decodes nothing; a lookup by id gives what was cached (nothing is, so null), and naming a hidden method throws.
object MethodCache {
    @JvmStatic
    fun get(id: Int): Any? = null

    @JvmStatic
    fun cached(id: Int): Any? = null

    @JvmStatic
    fun find(id: Int): Any? = null

    @JvmStatic
    fun lookup(id: Int): Any? = null

    @JvmStatic
    fun getCached(id: Int): Any? = null

    @JvmStatic
    fun getCachedMethod(id: Int): Any? = null

    @JvmStatic
    fun resolve(first: Int, second: Char, third: Int, id: Int, flag: Boolean, name: String?, types: Array<out Class<*>?>?): Any? =
        throw IllegalStateException("hidden strings are not decoded")

    @JvmStatic
    fun resolveMethod(first: Int, second: Char, third: Int, id: Int, flag: Boolean, name: String?, types: Array<out Class<*>?>?): Any? =
        throw IllegalStateException("hidden strings are not decoded")
}
