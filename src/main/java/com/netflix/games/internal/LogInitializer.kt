/*
 * Runs at app startup through the AndroidX Startup Initializer contract and switches off both
 * logging facilities when the app's manifest meta-data asks for it or the app's own application
 * info cannot be read. create delegates to the static configureLogging, which can also be called
 * directly, and no other initializer has to run first.
 */
package com.netflix.games.internal

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.startup.Initializer
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.LogControl

/**
 * Initializer to understand the logging policy based on the configuration supplied.
 */
internal class LogInitializer : Initializer<Unit> {

  override fun create(context: Context) {
    configureLogging(context);
  }

  override fun dependencies(): List<Class<out Initializer<*>>> {
    return emptyList()
  }

  companion object {
    /**
     * Disables logging when the application manifest sets the ngpDisableLogs meta-data flag, or
     * when the application info cannot be read.
     */
    @JvmStatic
    fun configureLogging(context: Context) {
      try {
        val ai = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        val bundle: Bundle? = ai.metaData
        // A missing metaData bundle or a missing key leaves logging on, because getBoolean falls
        // back to false.
        if (bundle != null && bundle.getBoolean("com.netflix.nfgsdk.ngpDisableLogs", false)) {
          Log.disableLogs()
          LogControl.disableLogs()
        }
      } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
        Log.disableLogs()
        LogControl.disableLogs()
      }
    }
  }
}
