/*
 * Resolves a context's locale through LocaleContextWrapper and reports its first configured
 * locale, switching Arabic locales to Latin digits.
 */
package com.netflix.mediaclient.util.l10n

import android.content.Context
import java.util.Locale

fun Context.localizedContext(): Context {
    return LocaleContextWrapper.wrap(this)
}


/**
 * The primary locale, taken as the first locale of the localized context's configuration.
 */
fun Context.primaryLocale(): Locale {
    val config = LocaleContextWrapper.wrap(this).resources.configuration
    val locale = config.locales[0]

    return when {
        // The match ignores case, so "AR" also qualifies; for example ar-EG becomes
        // ar-EG-u-nu-latn.
        locale.language.startsWith("ar", true) -> {
            // Arabic locales are switched to Latin digits through the Unicode numbering extension.
            val tag = locale.toLanguageTag()
            Locale.forLanguageTag("${tag}-u-nu-latn")
        }

        else -> locale
    }
}
