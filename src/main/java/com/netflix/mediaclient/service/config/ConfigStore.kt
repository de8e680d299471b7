/*
 * Holds the SDK config in memory, loading it on first use from a preferences string and filling
 * its gaps from defaultConfig. storeConfig writes to the same preferences key but leaves the
 * in-memory copy alone. The two refresh methods later re-read storage and copy chosen fields over
 * the cache. Both refresh methods read cachedConfig directly, so getConfig must have run first.
 * Load and store failures are logged, reported through report, and never thrown to the caller.
 */
package com.netflix.mediaclient.service.config

import android.content.Context
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.util.JsonMapper
import com.netflix.mediaclient.util.PrefsHelper
import com.netflix.nfgsdk.internal.graphql.data.SdkConfigs
import com.netflix.nfgsdk.internal.graphql.data.type.ControllerName
import com.netflix.nfgsdk.internal.graphql.data.type.DerivedType
import com.netflix.nfgsdk.internal.graphql.data.type.LoadMode
import com.netflix.nfgsdk.internal.graphql.data.type.LoginType
import com.netflix.nfgsdk.internal.graphql.data.type.SendMode
import com.netflix.nfgsdk.internal.graphql.data.type.StatEvent

class ConfigStore(
    @JvmField var context: Context,
) {
    /**
     * Set by getConfig and by the refresh methods; reading it before getConfig throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var cachedConfig: SdkConfigs.Config

    fun getConfig(): SdkConfigs.Config {
        // Only the first call reads preferences; later calls return the same object until a
        // refresh replaces it.
        if (this::cachedConfig.isInitialized) {
            return cachedConfig
        }
        cachedConfig = loadConfig()
        return cachedConfig
    }

    private fun loadConfig(): SdkConfigs.Config {
        // This key is shared with storeConfig.
        val configString = PrefsHelper.getString(context, "ngpSdkConfig", null)
        // A missing or empty string gives defaultConfig directly, with no error report.
        if (!configString.isNullOrEmpty()) {
            val log = "loadConfigsFromPref configString $configString"
            Log.d("nf_config_runtime", log)
            try {
                // Parsing then merging means fields absent from the stored JSON come from
                // defaultConfig.
                return mergeWithDefaults(
                    JsonMapper.shared().fromJson(configString, SdkConfigs.Config::class.java),
                    defaultConfig,
                )
            } catch (e: Exception) {
                // The bad string stays stored, so each later load reports again and falls back to
                // defaults.
                report("loadConfigsFromPref failed $configString", e)
                return defaultConfig
            }
        }
        return defaultConfig
    }

    fun storeConfig(config: SdkConfigs.Config?) {
        // A null config is ignored, and any previously stored string is kept.
        if (config == null) {
            return
        }
        try {
            // The config is stored unmerged; defaults are applied only when it is loaded back.
            val configString = JsonMapper.shared().toJson(config)
            val log = "storeConfigsToPref configString $configString"
            Log.d("nf_config_runtime", log)
            // The cache is not updated here, so a stored config takes effect only on a refresh or
            // on a first getConfig.
            PrefsHelper.putString(context, "ngpSdkConfig", configString)
        } catch (e: Exception) {
            report("storeConfigsToPref toJson failed $config", e)
        }
    }

    /**
     * Reloads the stored config and copies the post-init fields from it into the cached config.
     */
    fun refreshConfigOnPostInit() {
        val configFromDiskFile = loadConfig()
        // Throws if getConfig has not initialised the cache yet.
        val configFromMemory = cachedConfig
        // The disk values overwrite the cache even when null, which after merging happens only for
        // fields whose default is also null, such as compositeEnabled and metricsConfig. If the
        // cached metric is null, it stays null and the disk compositeEnabled is dropped.
        cachedConfig = configFromMemory.copy(
            metric = configFromMemory.metric?.copy(
                compositeEnabled = configFromDiskFile.metric?.compositeEnabled,
            ),
            initialized = configFromDiskFile.initialized,
            controllerName = configFromDiskFile.controllerName,
            flagMetrics = configFromDiskFile.flagMetrics,
            validConfig = configFromDiskFile.validConfig,
            statEvent = configFromDiskFile.statEvent,
            hashConfig = configFromDiskFile.hashConfig,
            metricsConfig = configFromDiskFile.metricsConfig,
            derivedType = configFromDiskFile.derivedType,
        )

        // Logs the compositeEnabled value that was just copied into the cache.
        val message = "refreshConfigOnPostInitFetchConfig " +
                "oauthWebviewPackageSupported ${cachedConfig.metric?.compositeEnabled}"
        Log.d("nf_config_runtime", message)
    }

    /** Reloads the stored config and copies a few of its fields into the cached config. */
    fun refreshConfig() {
        val configFromDiskFile = loadConfig()
        val configFromMemory = cachedConfig
        // A smaller subset than refreshConfigOnPostInit: metric, flagMetrics, metricsConfig and
        // derivedType keep their in-memory values.
        cachedConfig = configFromMemory.copy(
            initialized = configFromDiskFile.initialized,
            controllerName = configFromDiskFile.controllerName,
            validConfig = configFromDiskFile.validConfig,
            statEvent = configFromDiskFile.statEvent,
            hashConfig = configFromDiskFile.hashConfig
        )
    }

    companion object {
        /**
         * A single shared instance serves as both the merge base and the fallback whenever loading
         * fails. Because compositeEnabled and metricsConfig default to null, merged configs can
         * still hold nulls there.
         */
        @JvmField
        val defaultConfig = SdkConfigs.Config(
            metric = SdkConfigs.MetricConfig(
                diffEnabled = false,
                putEnabled = false,
                getEnabled = false,
                names = emptyList(),
                compositeEnabled = null,
                snapshot = SdkConfigs.SnapshotConfig(
                    everyNthSecond = 60,
                    initialMetricsCount = 10,
                    buffer = 10,
                ),
                metricsInterval = 60,
                sendMode = SendMode.COPY,
            ),
            setConfig = SdkConfigs.SetConfig(100, 0, 0, 0, 0, 0),
            initialized = LoadMode.OFFLINE_MENU,
            controllerName = ControllerName.NONE,
            flagSet = false,
            flagMetrics = false,
            flagEquals = true,
            flagValid = true,
            statEvent = StatEvent.NONE,
            hashConfig = SdkConfigs.HashConfig(
                SdkConfigs.DiffFlag(false),
                SdkConfigs.ToStringFlag(false),
                SdkConfigs.CreateMetricsFlag(false),
                SdkConfigs.CollectorFlag(false),
            ),
            validConfig = SdkConfigs.ValidConfig(
                diffValid = listOf(
                    SdkConfigs.LoginTypeSetting(LoginType.SOCIAL, false),
                    SdkConfigs.LoginTypeSetting(LoginType.OAUTH_LOGIN, false),
                ),
            ),
            metricsConfig = null,
            derivedType = DerivedType.UNKNOWN__,
        )

        /**
         * Writes the error to the local log and also sends an ErrorOccurred event with the
         * CONFIG_EXCEPTION status code, the stack trace, the message, and the current game session
         * id.
         */
        fun report(message: String, e: Exception) {
            Log.e("nf_config_runtime", message, e)
            Logger.logEvent(
                ErrorOccurred(
                    null,
                    ErrorType.config,
                    null,
                    ErrorDetails(
                        "CONFIG_EXCEPTION",
                        StatusCode.CONFIG_EXCEPTION.value.toString(),
                        false,
                        Log.stackTrace(e),
                        arrayOf(message),
                    ),
                    NetflixPlatformProvider.gamePlaySessionId,
                    NetflixPlatformProvider.gameSdkType,
                    null,
                ),
            )
        }
    }
}
