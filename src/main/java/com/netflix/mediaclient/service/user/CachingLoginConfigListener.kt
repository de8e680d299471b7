/*
 * Handles the result of a login configuration fetch by updating the delegate's state. On success
 * it clears the fetcher, caches the data in memory and in shared preferences as Gson JSON, then
 * reports success. On failure it reports any cached config as success and reports failure only
 * when nothing is cached.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.service.user.graphql.LoginConfigFetcher.Listener as LoginConfigListener
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.util.JsonMapper
import com.netflix.mediaclient.util.SharedPrefs
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery

class CachingLoginConfigListener(
    private val delegate: LoginConfigFetcher,
) : LoginConfigListener {
    override fun onSuccess(data: NgpLoginConfigurationQuery.Data) {
        with(delegate) {
            fetcher = null
            cachedLoginConfig = data
            // Listeners are notified only after both the in-memory and persisted copies are
            // written.
            SharedPrefs.putString(
                /* context = */
                context,
                /* key = */
                prefsKey,
                /* value = */
                JsonMapper.gson().toJson(data)
            )
            notifyLoginSuccess(data)
        }
    }

    override fun onFailure(status: Status) {
        with(delegate) {
            fetcher = null
            // A null cache gives failure; any cached config goes through the success path and the
            // failure status is dropped.
            val cached = getCachedLoginConfig()
            when (cached) {
                null -> {
                    notifyLoginFailure(status)
                }

                else -> {
                    Log.d(logTag, logMessage)
                    notifyLoginSuccess(cached)
                }
            }
        }
    }

    companion object {
        /**
         * These three values are decoded once, when the companion object is initialized.
         */
        @JvmStatic
        private val logTag = StringDecoder.decodeString("")

        @JvmStatic
        private val logMessage = StringDecoder.decodeString("")

        @JvmStatic
        private val prefsKey = StringDecoder.decodeString("")

    }
}
