/*
 * When AndroidX Startup runs this initializer, it logs the call at debug level, then builds a
 * TestParams from the startup context and returns it as the initialized value. It depends on no
 * other initializer.
 */
package com.netflix.games.internal

import android.content.Context
import androidx.startup.Initializer
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.TestParamsLoader

/**
 * Initializer that creates the TestParams from the application context on startup.
 */
internal class TestParamsInitializer : Initializer<Any> {
  override fun create(context: Context): Any {
    Log.d(TAG, "create($context)")
    return TestParamsLoader(context)
  }

  override fun dependencies(): List<Class<out Initializer<*>>> {
    return emptyList()
  }

  private companion object {
    private const val TAG = "nf_TestParamsInitializer"
  }
}
