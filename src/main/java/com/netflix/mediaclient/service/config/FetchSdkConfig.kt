/*
 * Runs one fetch cycle in a fixed order: prepare the agent, fetch remotely, optionally merge a
 * debug override, update the stored config, flush preferences, notify the owner, mark ready, then
 * emit.
 */
package com.netflix.mediaclient.service.config

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.DebugUtils
import com.netflix.mediaclient.util.GsonUtils
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.graphql.data.SdkConfigQuery.SdkConfig
import com.netflix.nfgsdk.internal.sdkconfig.SdkConfigFetcher

/**
 * Fetches the [SdkConfig] for the given [source], applies a preference override
 * when enabled, hands the result to the [ConfigAgent] and publishes it.
 * Failures are reported instead of being thrown.
 */
internal class FetchSdkConfig(
    private val source: ConfigFetchSource,
    private val owner: ConfigAgent,
) {
    suspend operator fun invoke() {
        try {
            Log.d("nf_config_agent", "Starting to fetch SDK Config source: ${source.label()}")

            ConfigAgent.prepareFetch(owner)

            // Fetch Config Asynchronously
            val gateway = SdkConfigFetcher(ConfigAgent.getFetchClient(owner), owner.getFetchOptions())
            // If fetch throws, every later step is skipped, so the agent is neither updated nor
            // marked ready for this cycle.
            var sdkCfg = gateway.fetch()
            
            // Apply Overrides if enabled
            if (DebugUtils.isDebugBuild()) {
                // The override is read only on debug builds; a null preference means the fetched
                // config is used as is.
                val json = PreferenceUtils.getString(owner.getContext(), "override_ngpSdkConfig", null)
                if (json != null) {
                    try {
                        val overrideCfg: SdkConfig = GsonUtils.getGson().fromJson(json, SdkConfig::class.java)
                        // The override goes first to merge; if parsing or merging throws, the
                        // error is logged and the fetched config stays unchanged.
                        sdkCfg = SdkConfigMerger.merge(overrideCfg, sdkCfg)
                    } catch (e: Exception) {
                        Log.e("nf_config_agent", e, "Failed to parse override nfgSdkConfig from preferences")
                    }
                }
            }
            
            // The update runs before markReady and the emit, so it has finished by the time flow
            // collectors receive this config.
            ConfigAgent.getConfigUpdater(owner).update(sdkCfg)
            
            PreferenceUtils.flush(owner.getContext())
            
            owner.onConfigFetched(source)

            ConfigAgent.markReady(owner)
            val holder = ConfigAgent.getConfigFlow(owner)
            holder.emit(sdkCfg)

        } catch (e: Exception) {
             // Errors are logged and swallowed, so the calling coroutine carries on; nothing here
             // retries.
             ErrorLogger.logError("Failed to fetch SDK Config", e)
        }
    }
}
