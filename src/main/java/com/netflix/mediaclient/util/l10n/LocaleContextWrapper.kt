/*
 * Wraps a context so that its resources use the locale the player chose for the SDK's screens
 * (AppLanguageManager's current, else its stored locale); with none chosen the context is returned
 * as it is.
 */
package com.netflix.mediaclient.util.l10n

import android.content.Context
import com.netflix.mediaclient.service.user.AppLanguageManager

object LocaleContextWrapper {
    @JvmStatic
    fun wrap(context: Context): Context {
        val chosen = AppLanguageManager.currentLocale ?: AppLanguageManager.cachedLocale ?: return context
        val config = ConfigurationUtils.withLocale(context.resources.configuration, chosen.toLocale())
        return context.createConfigurationContext(config)
    }
}
