/*
 * The language the user chose for the SDK's screens (AppLanguageManager's), for screens that build
 * their own localized resources.
 */
package com.netflix.mediaclient.service.user

import android.content.Context
import com.netflix.mediaclient.util.l10n.UserLocale

interface LocaleUtils {
    fun currentLanguage(): UserLocale
}

object LocaleUtilsProvider {
    @JvmStatic
    fun get(context: Context): LocaleUtils = object : LocaleUtils {
        override fun currentLanguage(): UserLocale = AppLanguageManager.getInstance(context).getCurrentLocale()
    }
}
