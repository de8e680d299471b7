/*
 * The locale the SDK's screens are shown in. Nothing in the SDK stores a language of the player's
 * own, so it is the device's current locale.
 */
package com.netflix.mediaclient.service.user

import android.content.Context
import com.netflix.mediaclient.util.l10n.UserLocale
import java.util.Locale

class UserLocaleRepository private constructor() {
    fun getUserLocale(): UserLocale {
        val locale = Locale.getDefault()
        return UserLocale(locale.language, locale.country.ifEmpty { null }, locale.displayLanguage)
    }

    companion object {
        @Volatile
        private var instance: UserLocaleRepository? = null

        @JvmStatic
        fun getInstance(context: Context): UserLocaleRepository =
            instance ?: synchronized(this) { instance ?: UserLocaleRepository().also { instance = it } }
    }
}
