/*
 * Keeps the process Application for code that has no Context. Reading application before init
 * throws an exception.
 */
package com.netflix.games

import android.app.Application
import android.content.Context

/**
 * Holds the application instance.
 */
object ApplicationHolder {
    lateinit var application: Application
        private set

    /**
     * Stores the application context of [context].
     */
    @JvmStatic
    fun init(context: Context) {
        application = context.applicationContext as Application
    }
}
