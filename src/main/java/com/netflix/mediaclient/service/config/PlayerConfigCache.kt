/*
 * Returns a player config string per profile, preferring a network fetch and falling back to
 * values saved in preferences. getConfig picks fetchAndCache when the network is reported
 * available and readCache otherwise. fetchAndCache also falls back to readCache when the fetch
 * throws. Each profile owns two preference keys, one for the config and one for the request
 * context it was fetched with, stored as JSON. readCache returns the config only when that saved
 * context equals the requested one.
 */
package com.netflix.mediaclient.service.config

import android.content.Context
import com.google.gson.reflect.TypeToken
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.ConnectivityUtils
import com.netflix.mediaclient.util.JsonMapper
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.playerconfig.PlayerConfigFetcher

class PlayerConfigCache(private val appContext: Context,
                        private val client: GraphQLClient
) {

    suspend fun getConfig(profile: String?, requestContext: Map<String, String>?): String? {
        return if (ConnectivityUtils.isNetworkAvailable(appContext)) {
            return fetchAndCache(profile, requestContext)
        } else {
            return readCache(profile, requestContext)
        }
    }

    /**
     * A null fetch result is returned as is, with nothing stored and no cache fallback; only a
     * thrown error reaches readCache.
     */
    private suspend fun  fetchAndCache(profile: String?, requestContext: Map<String, String>?): String? {
        return try {
            val result = PlayerConfigFetcher(requestContext, client).fetch()
            result?.let { config ->
                try {
                    // A null profile is rendered as the text null by the string template, so all
                    // null-profile calls share one key pair.
                    val cacheKey = "ngpExperimentationPlayerConfig_$profile"
                    val contextKey = "ngpExperimentationPlayerConfig_${profile}_context"
                    val contextJson = JsonMapper.gson().toJson(requestContext)

                    // A failure to store is only logged, and the fetched config is still returned
                    // to the caller.
                    PreferenceUtils.putString(appContext, cacheKey, config)
                    PreferenceUtils.putString(appContext, contextKey, contextJson)

                    Log.d(TAG, "Stored config for profile: $profile, context: $requestContext")
                } catch (e: Exception) {
                    Log.e(TAG, "Failed to store config for profile: $profile", e)
                }
            }
            result
        } catch (e: Throwable) {
            Log.e(TAG, "Failed to fetch config from network for profile: $profile", e)
            readCache(profile, requestContext)
        }
    }


    private fun readCache(profile: String?, requestContext: Map<String, String>?): String? {
        return try {
            val cacheKey = "ngpExperimentationPlayerConfig_$profile"
            val contextKey = "ngpExperimentationPlayerConfig_${profile}_context"

            val storedContextJson = PreferenceUtils.getString(appContext, contextKey, null)

            if (storedContextJson == null) {
                Log.d(TAG, "No cached context found for profile: $profile")
                return null
            }

            val type = object : TypeToken<Map<String, String>>() {}.type
            val storedContext: Map<String, String> = try {
                // The JSON text null parses to null, which becomes an empty map, and a null
                // request is compared as an empty map below.
                JsonMapper.gson().fromJson(storedContextJson, type) ?: emptyMap()
            } catch (e: Exception) {
                Log.d(TAG, "Failed to parse stored context, treating as empty", e)
                emptyMap()
            }

            // Map equality ignores order: a stored {a=1, b=2} matches a requested {b=2, a=1},
            // while any extra, missing or changed entry returns null.
            if (storedContext != (requestContext ?: emptyMap<String, String>())) {
                Log.d(TAG, "Context mismatch for profile: $profile. Stored: $storedContext, Requested: ${requestContext}")
                null
            } else {
                PreferenceUtils.getString(appContext, cacheKey, null)
            }
        } catch (e: Exception) {
            Log.e(TAG, "Failed to load cached config for profile: $profile", e)
            null
        }
    }

    companion object {
        private const val TAG = "nf_exp_player_config_cache"
    }

}
