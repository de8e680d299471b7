/*
 * Hands out the application context, which the crash-reporting factory passes to the crash
 * reporting service.
 */
package com.netflix.mediaclient.service

import android.content.Context

interface AppContextProvider {
    val appContext: Context
}
