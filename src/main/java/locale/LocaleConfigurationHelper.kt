/*
 * Locale helpers for the SDK's views: text direction of a locale, and a context whose resources
 * follow the current default locale (the language the SDK was set to).
 */
package locale

import android.content.Context
import android.content.res.Configuration
import android.text.TextUtils
import android.view.View
import java.util.Locale

object LocaleConfigurationHelper {
    @JvmStatic
    fun isRightToLeft(locale: Locale): Boolean =
        TextUtils.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_RTL

    @JvmStatic
    fun localizedContext(context: Context): Context {
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(Locale.getDefault())
        return context.createConfigurationContext(configuration)
    }
}
