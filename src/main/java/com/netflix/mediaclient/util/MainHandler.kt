/*
 * One Handler on the main looper for posting UI work.
 */
package com.netflix.mediaclient.util

import android.os.Handler
import android.os.Looper

object MainHandler {
    @JvmStatic
    val handler: Handler by lazy { Handler(Looper.getMainLooper()) }
}
