/*
 * Carries one player's identity for the game: two deprecated identifiers, an optional access
 * token, a required player ID and a locale. Properties are public JVM fields. Each deprecated
 * zero-argument method mirrors a field, so Java code that calls the method form keeps compiling
 * with a warning. The toString override yields JSON-shaped text in which the access token is
 * hidden.
 */
package com.netflix.android.api.netflixsdk

/**
 * As a data class, equals, hashCode and copy use all five constructor properties, including
 * netflixAccessToken; only the overridden toString masks it. playerId is read-only and non-null,
 * locale is non-null but reassignable, and the other three may be null.
 */
data class NetflixProfile(
        @Deprecated(
                message = "If the game is currently using this as a primary key to local or cloud storage, please continue using this field. Although the field is marked deprecated, Netflix is committed to supporting this field for the lifetime of the game. Do not start storing any new data using the playerId as the primary key due to this deprecation. For existing games that currently do not consume this field, if theuse case arises in the future, please use playerId instead as your primary key. Please do not mix-and-match gamerProfileId and playerId in your data tables. The gamerProfileId field will be removed from NetflixProfile in a future release, however, the SDK will provide an alternate way for existing games to query it.",
                replaceWith = ReplaceWith("playerId"))
        @JvmField var gamerProfileId: String?,
        @Deprecated(
                message = "Assuming that no data, other than logs, should be associated with the loggingId, any references to this field can be safely replaced with playerId. This field will be removed from the Netflix SDK in a future release.",
                replaceWith = ReplaceWith("playerId"))
        @JvmField var loggingId: String?,
        @JvmField var netflixAccessToken: String?,
        @JvmField val playerId: String,
        @JvmField var locale: Locale) {

    @Deprecated(
            message = "If the game is currently using this as a primary key to local or cloud storage, please continue using this field. Although the field is marked deprecated, Netflix is committed to supporting this field for the lifetime of the game. Do not start storing any new data using the playerId as the primary key due to this deprecation. For existing games that currently do not consume this field, if theuse case arises in the future, please use playerId instead as your primary key. Please do not mix-and-match gamerProfileId and playerId in your data tables. The gamerProfileId field will be removed from NetflixProfile in a future release, however, the SDK will provide an alternate way for existing games to query it.",
            replaceWith = ReplaceWith("playerId"),
            level = DeprecationLevel.WARNING)
    @JvmName("gamerProfileId")
    fun gamerProfileId(): String? {
        return gamerProfileId
    }

    @Deprecated(message = "Replace with locale.", replaceWith = ReplaceWith("locale"), level = DeprecationLevel.WARNING)
    @JvmName("locale")
    fun locale(): Locale {
        return locale
    }

    @Deprecated(
            message = "Assuming that no data, other than logs, should be associated with the loggingId, any references to this field can be safely replaced with playerId. This field will be removed from the Netflix SDK in a future release.",
            replaceWith = ReplaceWith("playerId"),
            level = DeprecationLevel.WARNING)
    @JvmName("loggingId")
    fun loggingId(): String? {
        return loggingId
    }

    @Deprecated(message = "Replace with netflixAccessToken.", replaceWith = ReplaceWith("netflixAccessToken"), level = DeprecationLevel.WARNING)
    @JvmName("netflixAccessToken")
    fun netflixAccessToken(): String? {
        return netflixAccessToken
    }

    /**
     * Each value is interpolated as is: a null gamerProfileId becomes "null" in quotes, the token
     * becomes "***" whenever it is non-null, and locale is embedded through Locale.toString, e.g.
     * "locale": "Locale{language='en', ...}".
     */
    override fun toString(): String {
        return """{
            "gamerProfileId": "${gamerProfileId}",
            "loggingId": "${loggingId}",
            "playerId": "${playerId}",
            "netflixAccessToken": "${if (netflixAccessToken == null) "null" else "***"}",
            "locale": "${locale}"
            }""".trimIndent()
    }
}
