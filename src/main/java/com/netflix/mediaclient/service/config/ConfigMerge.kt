/*
 * Builds a complete config by overlaying a received config on a default one, field by field at the
 * top level. The metric block is the only one merged field by field one level down. Every other
 * field, including nested objects such as setConfig or the metric snapshot, is taken whole from
 * whichever side is non-null.
 */
package com.netflix.mediaclient.service.config

import com.netflix.nfgsdk.internal.graphql.data.SdkConfigs

/** Fills every field missing from [received] with the value from [default]. */
fun mergeWithDefaults(received: SdkConfigs.Config, default: SdkConfigs.Config): SdkConfigs.Config {
    // When received.metric is present but one of its fields is null, the fallback reads
    // default.metric with !!, so default.metric must be non-null then or this throws.
    return SdkConfigs.Config(
        metric = received.metric?.let {
            // A null received metric skips this block entirely, and the elvis below takes
            // default.metric unchanged.
            SdkConfigs.MetricConfig(
                diffEnabled = it.diffEnabled ?: default.metric!!.diffEnabled,
                putEnabled = it.putEnabled ?: default.metric!!.putEnabled,
                getEnabled = it.getEnabled ?: default.metric!!.getEnabled,
                names = it.names ?: default.metric!!.names,
                compositeEnabled = it.compositeEnabled ?: default.metric!!.compositeEnabled,
                snapshot = it.snapshot ?: default.metric!!.snapshot,
                metricsInterval = it.metricsInterval ?: default.metric!!.metricsInterval,
                sendMode = it.sendMode ?: default.metric!!.sendMode,
            )
        } ?: default.metric,
        setConfig = received.setConfig ?: default.setConfig,
        initialized = received.initialized ?: default.initialized,
        controllerName = received.controllerName ?: default.controllerName,
        flagSet = received.flagSet ?: default.flagSet,
        flagMetrics = received.flagMetrics ?: default.flagMetrics,
        flagEquals = received.flagEquals ?: default.flagEquals,
        flagValid = received.flagValid ?: default.flagValid,
        validConfig = received.validConfig ?: default.validConfig,
        statEvent = received.statEvent ?: default.statEvent,
        hashConfig = received.hashConfig ?: default.hashConfig,
        metricsConfig = received.metricsConfig ?: default.metricsConfig,
        derivedType = received.derivedType ?: default.derivedType,
    )
}
