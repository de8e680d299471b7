/*
 * Holds the application context, or the given context when that is null.
 */
package com.bugsnag.android.internal.dag

import android.content.Context

internal class ContextModule(appContext: Context) : DependencyModule() {
    val ctx = appContext.applicationContext ?: appContext
}
