/*
 * The API stack the SDK talks to, kept as the int preference "api_stack_preference" that the
 * automation test parameters set by name: PROD (the default), STAGING or TEST, each with its host
 * from app.config2.AppConfig. The endpoint setting (endpoint.ServiceEndpoint) starts from it.
 */
package com.netflix.mediaclient.service.deviceauth

import android.content.Context
import app.config2.AppConfig
import com.netflix.mediaclient.util.PreferenceUtils

object ApiStack {
    const val INVALID = -1
    const val PROD = 0
    const val STAGING = 1
    const val TEST = 2
    const val PREFERENCE = "api_stack_preference"

    private val names = listOf("PROD", "STAGING", "TEST")

    @JvmStatic
    fun fromName(name: String?): Int = names.indexOf(name)

    @JvmStatic
    fun isSupported(stack: Int): Boolean = stack in names.indices

    @JvmStatic
    fun isValid(stack: Int): Boolean = isSupported(stack)

    @JvmStatic
    fun current(context: Context): Int =
        PreferenceUtils.getIntPref(context, PREFERENCE, PROD).takeIf { isSupported(it) } ?: PROD

    @JvmStatic
    fun host(stack: Int): String = when (stack) {
        STAGING -> AppConfig.NGP_STAGING_HOST
        TEST -> AppConfig.NGP_TEST_HOST
        else -> AppConfig.NGP_PROD_HOST
    }
}

/** The same stacks under the name the automation helpers use. */
typealias ApiStacks = ApiStack

/** The stack setting of one app. */
class ApiStackConfig private constructor(private val context: Context) {
    fun currentStack(): Int = ApiStack.current(context)

    companion object {
        @JvmStatic
        fun getInstance(context: Context) = ApiStackConfig(context.applicationContext)
    }
}
