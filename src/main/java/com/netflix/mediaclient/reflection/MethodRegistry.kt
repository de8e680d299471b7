package com.netflix.mediaclient.reflection

// Part of the code's string-hiding runtime, written from its callers: MethodRegistry decodes nothing; a lookup by id gives what was cached (nothing is, so null), and naming a hidden method throws.
object MethodRegistry {
    @JvmStatic
    fun lookup(id: Int): Any? = null

    @JvmStatic
    fun load(first: Int, second: Char, third: Int, id: Int, flag: Boolean, name: String?, types: Array<out Class<*>?>?): Any? =
        throw IllegalStateException("hidden strings are not decoded")

    @JvmStatic
    fun resolve(first: Int, second: Char, third: Int, id: Int, flag: Boolean, name: String?, types: Array<out Class<*>?>?): Any? =
        throw IllegalStateException("hidden strings are not decoded")
}
