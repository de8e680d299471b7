/*
 * Refreshes the native bridge's symbol table; does nothing unless Bugsnag is started and an NDK
 * plugin with a bridge exists.
 */
package com.bugsnag.android.ndk

import com.bugsnag.android.Bugsnag
import com.bugsnag.android.getNdkPlugin

object BugsnagNDK {
    @JvmStatic
    fun refreshSymbolTable() {
        if (Bugsnag.isStarted()) {
            val client = Bugsnag.getClient()
            client.getNdkPlugin()?.nativeBridge?.refreshSymbolTable()
        }
    }
}
