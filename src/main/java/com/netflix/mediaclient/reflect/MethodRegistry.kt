package com.netflix.mediaclient.reflect

// Part of the code's string-hiding runtime, written from its callers: MethodRegistry decodes nothing; a lookup by id gives what was cached (nothing is, so null), and naming a hidden method throws.
object MethodRegistry {
    @JvmStatic
    fun cachedMethod(id: Int): Any? = null

    @JvmStatic
    fun loadMethod(first: Int, second: Char, third: Int, id: Int, flag: Boolean, name: String?, types: Array<out Class<*>?>?): Any? =
        throw IllegalStateException("hidden strings are not decoded")
}
