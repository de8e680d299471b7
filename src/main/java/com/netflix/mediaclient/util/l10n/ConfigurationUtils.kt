/*
 * Applies the user's locale to a Configuration.
 */
package com.netflix.mediaclient.util.l10n

import android.content.res.Configuration
import java.util.Locale

object ConfigurationUtils {
    /** A copy of config with locale set; config itself when locale is null. */
    @JvmStatic
    fun withLocale(config: Configuration, locale: Locale?): Configuration {
        if (locale == null) return config
        return Configuration(config).apply { setLocale(locale) }
    }
}
