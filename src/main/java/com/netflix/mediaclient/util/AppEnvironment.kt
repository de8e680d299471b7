/*
 * The environment the SDK runs in, from the build: a debug build is DEBUG, any other PRODUCTION.
 */
package com.netflix.mediaclient.util

enum class AppEnvironment {
    PRODUCTION,
    DEBUG;

    companion object {
        @JvmStatic
        fun current(): AppEnvironment = if (BuildConfig.DEBUG) DEBUG else PRODUCTION
    }
}
