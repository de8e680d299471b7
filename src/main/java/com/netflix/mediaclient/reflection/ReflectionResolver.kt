package com.netflix.mediaclient.reflection

// Part of the code's string-hiding runtime, written from its callers: ReflectionResolver decodes nothing; a lookup by id gives what was cached (nothing is, so null), and naming a hidden method throws. So does naming a hidden class.
object ReflectionResolver {
    @JvmStatic
    fun getCached(id: Int): Any? = null

    @JvmStatic
    fun resolveMethod(first: Int, second: Char, third: Int, id: Int, flag: Boolean, name: String?, types: Array<out Class<*>?>?): Any? =
        throw IllegalStateException("hidden strings are not decoded")

    @JvmStatic
    fun resolveClass(first: Int, second: Char, third: Int): Any? =
        throw IllegalStateException("hidden strings are not decoded")
}
