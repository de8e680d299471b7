package com.netflix.mediaclient.util.l10n

import android.content.res.Configuration
import android.os.Build
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.nfgsdk.internal.playeridentity.EventLogger
import java.util.Locale

class DefaultEventLogger : EventLogger {
    companion object {
        /** Sets [locale] as the locale only when [config] has none yet. */
        @JvmStatic
        fun applyLocale(config: Configuration, locale: Locale?): Configuration {
            // API 24 and up keep a locale list, so an empty list means no locale is set. Older
            // releases use the single locale field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (!config.locales.isEmpty()) return config
            } else {
                if (config.locale != null) return config
            }
            // A null locale leaves config unchanged, and the same instance is returned either way.
            if (locale != null) {
                config.locale = locale
            }
            return config
        }
    }

    override fun log(event: DiscreteEvent) {
        Logger.INSTANCE.logEvent(event)
    }
}
