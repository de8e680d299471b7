/*
 * The first step of the SDK's start, which NetflixSdkInitializer waits for: androidx.startup runs
 * LogInitializer before it, so the app's logging policy (ngpDisableLogs) holds before the SDK logs.
 */
package com.netflix.games.internal

import android.content.Context
import androidx.startup.Initializer
import com.netflix.mediaclient.Log

class CoreInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        Log.d(TAG, "create($context)")
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = listOf(LogInitializer::class.java)

    private companion object {
        private const val TAG = "nf_CoreInitializer"
    }
}
