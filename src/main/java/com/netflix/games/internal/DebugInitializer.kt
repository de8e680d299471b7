/*
 * The debug-build step of the SDK's start, which NetflixSdkInitializer waits for in debug builds.
 * It waits for no other initializer (the manifest runs TestParamsInitializer on its own).
 */
package com.netflix.games.internal

import android.content.Context
import androidx.startup.Initializer
import com.netflix.mediaclient.Log

class DebugInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        Log.d(TAG, "create($context)")
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    private companion object {
        private const val TAG = "nf_DebugInitializer"
    }
}
