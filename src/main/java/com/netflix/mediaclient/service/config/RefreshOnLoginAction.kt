/*
 * Suspends until ConfigAgent.refreshConfig returns, tagging the fetch with Login as its source.
 */
package com.netflix.mediaclient.service.config

/** Refreshes the config on user login. */
internal class RefreshOnLoginAction(private val owner: ConfigAgent) {
    suspend operator fun invoke() {
        ConfigAgent.refreshConfig(owner, ConfigFetchSource.Login)
    }
}
