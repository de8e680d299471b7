package com.netflix.mediaclient.reflect

// Part of the code's string-hiding runtime, written from its callers: ClassResolver decodes nothing; naming a hidden class throws.
object ClassResolver {
    @JvmStatic
    fun resolve(first: Int, second: Char, third: Int): Any? =
        throw IllegalStateException("hidden strings are not decoded")
}
