/*
 * A locale the user can pick for the SDK's screens: language, optional country, and the name
 * shown for it. Stored as its language tag ("fr", "pt-BR") and read back from it.
 */
package com.netflix.mediaclient.util.l10n

import android.content.Context
import java.util.Locale

class UserLocale(val language: String, val country: String?, val displayName: String) {
    /** Reads a stored language tag. */
    constructor(languageTag: String) : this(
        Locale.forLanguageTag(languageTag).language,
        Locale.forLanguageTag(languageTag).country.ifEmpty { null },
        Locale.forLanguageTag(languageTag).displayLanguage,
    )

    fun getLanguageTag(): String = if (country.isNullOrEmpty()) language else "$language-$country"

    /** Whether both name the same language, whatever their countries. */
    fun matchesLanguage(other: UserLocale): Boolean = language == other.language

    /** The language tag as it is stored and compared. */
    @JvmField
    val localeString: String = getLanguageTag()

    fun toLocale(): Locale = Locale.Builder().setLanguage(language).setRegion(country ?: "").build()

    override fun toString(): String = getLanguageTag()

    companion object {
        /** The locale the context's resources use now. */
        @JvmStatic
        fun fromContext(context: Context): UserLocale {
            val locale = context.resources.configuration.locales[0]
            return UserLocale(locale.language, locale.country.ifEmpty { null }, locale.displayLanguage)
        }
    }
}
