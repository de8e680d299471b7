/*
 * The platform's own settings, kept in the app's shared preferences (file "nf_platform").
 */
package preferences

import android.content.Context

class PreferenceStore(context: Context) {
    private val prefs = context.getSharedPreferences(FILE, Context.MODE_PRIVATE)

    fun getString(key: String, default: String? = null): String? = prefs.getString(key, default)

    fun putString(key: String, value: String?) {
        prefs.edit().putString(key, value).apply()
    }

    companion object {
        const val FILE = "nf_platform"
    }
}
