/*
 * The context the diagnostics reports belong to, as the agent's holder keeps it.
 */
package app.diagnostics

import android.content.Context

class ReportSink(@JvmField val context: Context)
