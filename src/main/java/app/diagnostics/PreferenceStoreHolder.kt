/*
 * The context whose preferences the diagnostics reports are kept in.
 */
package app.diagnostics

import android.content.Context

class PreferenceStoreHolder(@JvmField val context: Context)
