/*
 * A crash reporter that holds the application context, which the uncaught-exception handler stores
 * the crash under.
 */
package app.crash

import android.content.Context

open class ContextCrashReporter(@JvmField val context: Context) : CrashReporter
