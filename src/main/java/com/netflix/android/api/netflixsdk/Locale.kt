/*
 * Holds an optional language, country and variant as mutable public fields, with deprecated
 * method-style accessors for Java callers and a readable string form.
 */
package com.netflix.android.api.netflixsdk

data class Locale(
    @JvmField var language: String?=null,
    @JvmField var country: String?=null,
    @JvmField var variant: String?=null
){
    @Deprecated(message = "Replace with country.", replaceWith = ReplaceWith("country"), level = DeprecationLevel.WARNING)
    @JvmName("country")
    fun country(): String? {
        return country
    }

    @Deprecated(message = "Replace with language.", replaceWith = ReplaceWith("language"), level = DeprecationLevel.WARNING)
    @JvmName("language")
    fun language(): String? {
        return language
    }

    /**
     * Built by concatenation, so a null field prints as the word null inside quotes, e.g.
     * Locale{language='en', country='null', variant='null'}.
     */
    override fun toString(): String {
        var str = "Locale{"
        str += "language='" + language + "', "
        str += "country='" + country + "', "
        str += "variant='" + variant + "'"
        str += "}"
        return str
    }

    @Deprecated(message = "Replace with variant.", replaceWith = ReplaceWith("variant"), level = DeprecationLevel.WARNING)
    @JvmName("variant")
    fun variant(): String? {
        return variant
    }
}
