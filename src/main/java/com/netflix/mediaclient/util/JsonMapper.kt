/*
 * The one Gson instance that the SDK shares for its JSON; the other names are the ones callers use.
 */
package com.netflix.mediaclient.util

import com.google.gson.Gson

object JsonMapper {
    private val instance: Gson by lazy { Gson() }

    @JvmStatic
    fun getGson(): Gson = instance

    @JvmStatic
    fun gson(): Gson = instance

    @JvmStatic
    fun shared(): Gson = instance

    @JvmStatic
    fun mapper(): Gson = instance

    @JvmStatic
    fun getMapper(): Gson = instance

    @JvmStatic
    fun get(): Gson = instance
}
