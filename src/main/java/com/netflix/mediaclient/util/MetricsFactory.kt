/*
 * The state a social screen reports on start, on a network change and on refresh: whether the
 * device is connected.
 */
package com.netflix.mediaclient.util

import android.content.Context

object MetricsFactory {
    fun create(context: Context): Boolean = NetworkChecker.isConnected(context)
}
