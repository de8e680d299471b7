/*
 * Ends the host app's process, for a game that may not keep running.
 */
package com.netflix.mediaclient.util

import android.app.Application
import android.os.Process

object ProcessUtils {
    @JvmStatic
    fun killProcess(app: Application?) {
        Process.killProcess(Process.myPid())
    }
}
