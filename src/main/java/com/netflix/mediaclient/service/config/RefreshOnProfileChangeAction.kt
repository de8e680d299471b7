/*
 * Re-fetches the config with ProfileChange as its source, through ConfigAgent.refreshConfig.
 */
package com.netflix.mediaclient.service.config

internal class RefreshOnProfileChangeAction(private val owner: ConfigAgent) {
    suspend operator fun invoke() {
        ConfigAgent.refreshConfig(owner, ConfigFetchSource.ProfileChange)
    }
}
