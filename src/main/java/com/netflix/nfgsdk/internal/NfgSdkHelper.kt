/*
 * Turns the user agent's current profile and app language into a NetflixSdkState, and adds deep
 * link data from an Intent to the logging context. For the deep link, the Intent's data URI is
 * copied and a source query parameter may be appended, taken from a parsed SharedDeepLink or else
 * from the URI's own source parameters. getSourceParams and appendSource are the private steps of
 * that path.
 */
package com.netflix.nfgsdk.internal

import android.content.Intent
import android.net.Uri
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import com.netflix.android.api.netflixsdk.Locale
import com.netflix.android.api.netflixsdk.NetflixProfile
import com.netflix.android.api.netflixsdk.NetflixSdkState
import com.netflix.cl.Logger
import com.netflix.cl.model.context.DeepLinkInput
import com.netflix.cl.model.context.DeepLinkSharedContext
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.StringUtils

object NfgSdkHelper {
    /**
     * Builds a new state from the agent's current profile, with the given state's current profile
     * as the previous one. The profile is null when the agent has no current profile.
     */
    @JvmStatic
    @NonNull
    fun toSdkState(agent: UserAgent, sdkState: NetflixSdkState): NetflixSdkState {
        val userProfile = agent.currentProfile
        val netflixProfile =
            if (userProfile == null) {
                null
            } else {
                if (Log.isDebugEnabled()) Log.debugf("nf_nfgSdk", "Current user profile: %s", userProfile)
                val gamerProfileId = userProfile.gamerProfileId
                val loggingId = userProfile.loggingId
                val accessToken = userProfile.gamerAccessToken
                val ucid = userProfile.ucid
                var language: String? = null
                var country: String? = null
                var script: String? = null
                // App language in the form language[-country[-variant]]
                val langCountry = agent.currentAppLanguage
                if (Log.isDebugEnabled()) Log.debugf("nf_nfgSdk", "getLocale:: langCountry: %s", langCountry)
                if (langCountry != null) {
                    // For example "zh-TW" splits into [zh, TW]; dropLastWhile removes trailing
                    // empty parts, so "en-" gives just [en]. Lists of four or more parts match no
                    // branch and leave language, country and script null.
                    val locale = langCountry.split("-").dropLastWhile { it.isEmpty() }
                    when (locale.size) {
                        1 ->
                            language = locale.get(0)
                        2 -> {
                            language = locale.get(0)
                            country = locale.get(1)
                        }
                        3 -> {
                            language = locale.get(0)
                            country = locale.get(1)
                            script = locale.get(2)
                        }
                    }
                    // && binds tighter than ||, and the nullable equals returns false for a null
                    // language, so this matches any language equal to zh or yue regardless of
                    // case.
                    if (language != null && language.equals("zh", ignoreCase = true) || language.equals(
                            "yue",
                            ignoreCase = true
                        )
                    ) {
                        country = country?.uppercase(java.util.Locale.getDefault())
                        // Countries in this list get the Hant suffix and every other country,
                        // including none, gets Hans: "zh-TW" yields language "zh-Hant" with
                        // country "TW", while plain "zh" yields "zh-Hans" with a null country.
                        when (country) {
                            "AU",
                            "BN",
                            "HK",
                            "ID",
                            "MO",
                            "TW",
                            "US",
                            "VN" -> {
                                language += "-Hant"
                                if (Log.isDebugEnabled()) Log.debug("nf_nfgSdk", "getLocale:: adding: Hant")
                            }
                            else -> {
                                language += "-Hans"
                                if (Log.isDebugEnabled()) Log.debug("nf_nfgSdk", "getLocale:: adding: Hans")
                            }
                        }
                    }
                }
                // The Locale is built even when no language was found, with all three parts null.
                val pseudoIetfLocale = Locale(language, country, script)
                val netflixProfile =
                    NetflixProfile(
                        gamerProfileId,
                        loggingId,
                        accessToken,
                        // playerId is non-null: a profile without a ucid fails here, as the
                        // constructor's own null check would.
                        ucid!!,
                        pseudoIetfLocale
                    )
                if (Log.isDebugEnabled()) Log.debugf("nf_nfgSdk", "Returned Netflix user profile: %s", netflixProfile)
                netflixProfile
            }
        // The previous profile comes from the passed-in state, not from the agent.
        val previousProfile = sdkState.currentProfile
        return NetflixSdkState(netflixProfile, previousProfile)
    }

    @Nullable
    private fun getSourceParams(uri: Uri?): List<String>? {
        if (uri == null) return null
        var result: List<String>? = null
        try {
            // Any throwable here is logged and leaves the result null, so callers treat it like a
            // missing URI.
            result = uri.getQueryParameters("source")
        } catch (t: Throwable) {
            Log.error("nf_nfgSdk_deep_link", t, "error retrieving source from deeplink uri")
        }
        return result
    }

    private fun appendSource(deepLinkBuilder: StringBuilder, uri: Uri?, source: String?) {
        // A null or empty source appends nothing.
        if (!StringUtils.isNotEmpty(source)) return
        if (uri != null) {
            if (StringUtils.isEmpty(uri.query)) {
                deepLinkBuilder.append("?")
            } else {
                deepLinkBuilder.append("&")
            }
        }
        deepLinkBuilder.append("source=")
        deepLinkBuilder.append(source)
    }

    @JvmStatic
    fun logDeepLink(intent: Intent?) {
        // A null intent logs nothing, not even shared context.
        if (intent == null) return
        val sharedDeepLink = SharedDeepLink.parse(intent)

        val uri = intent.data

        val deepLinkBuilder =
            if (uri != null) {
                // Starting from the full URI string keeps its existing query, which is why
                // appendSource checks uri.query to pick the separator.
                StringBuilder(uri.toString())
            } else {
                StringBuilder()
            }
        // The SharedDeepLink source takes precedence. Otherwise only the first "source" query
        // parameter is used.
        if (sharedDeepLink != null && StringUtils.isNotEmpty(sharedDeepLink.source)) {
            appendSource(deepLinkBuilder, uri, sharedDeepLink.source)
        } else {
            val sources = getSourceParams(uri)
            if (sources != null && sources.size > 0) {
                appendSource(deepLinkBuilder, uri, sources.get(0))
            }
        }
        // The string is empty only when there is no URI and no source was appended.
        val deepLink = deepLinkBuilder.toString()
        if (StringUtils.isNotEmpty(deepLink)) {
            Log.debugf("nf_nfgSdk_deep_link", "deeplink logging %s", deepLink)
            // add deep link to log context
            Logger.INSTANCE.addContext(
                DeepLinkInput(deepLink, 1.0)
            )
        }
        // Shared context is added whenever a SharedDeepLink was found, even if the deep link string
        // was empty.
        if (sharedDeepLink != null) {
            Logger.INSTANCE.addContext(
                DeepLinkSharedContext(sharedDeepLink.uuid)
            )
        }
    }
}
