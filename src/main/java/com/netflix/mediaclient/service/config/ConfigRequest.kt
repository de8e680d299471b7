/*
 * What asks for a fresh SDK config: the agent's start, a login, a profile change or the app coming
 * back to the foreground. A refresh request names its source, which the fetch logs.
 */
package com.netflix.mediaclient.service.config

enum class ConfigFetchSource {
    Start,
    Login,
    ProfileChange,
    AppForeground;

    fun label(): String = name
}

typealias ConfigRequest = ConfigFetchSource

typealias ConfigRefreshTrigger = ConfigFetchSource
